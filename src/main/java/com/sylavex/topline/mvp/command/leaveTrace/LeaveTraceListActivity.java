/*
 * Sets up the record screen. It binds the title bar, the pager and the tab strip, styles them, and
 * reads "unit_code" from the launching Intent. It then builds one LeaveTraceingFragment for that
 * code. The fragment list and a two-title array go to FragmentAdapter, and the tab strip is
 * attached to the pager only after the adapter is set, so the strip can read the pager's pages and
 * titles.
 */
package com.sylavex.topline.mvp.command.leaveTrace;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment.LeaveTraceingFragment;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 留痕页面
 */
public class LeaveTraceListActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;

    ArrayList<Fragment> fragments = new ArrayList<>();
    FragmentAdapter mAdapter;
    Intent intent;

    String unit_code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        // ButterKnife.bind must run after setContentView because it looks the annotated views up
        // in the inflated layout, and the topview and tab calls below depend on those fields.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        intent = getIntent();
        // unit_code is null when the Intent has no such extra, and it is handed to the fragment as
        // it is.
        unit_code = intent.getStringExtra("unit_code");

        topview.setTitle("正在留痕");
        fragments.add(LeaveTraceingFragment.newInstance(unit_code));
        String[] tabs = new String[]{"正在取证", "取证记录"};
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewpager.setAdapter(mAdapter);
        tab.setViewPager(viewpager);

    }
}
