/*
 * Hosts two tabbed pages for one item: an UploadRecordFragment and an ExcuteLogFragment, both
 * built from the specitemid extra, with the first also given the optional sfja extra.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.fragments.UploadRecordFragment;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class OnSiteForensicsRecordActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;

    FragmentAdapter mAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Stays an empty string unless the intent carries an sfja extra.
     */
    private String sfjaStr = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);

        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        // apply_id is null when the extra is absent and is passed to both fragments unchanged.
        String apply_id = getIntent().getStringExtra("specitemid");
        if (getIntent().hasExtra("sfja")) {
            sfjaStr = getIntent().getStringExtra("sfja");
        }

        topview.setTitle("取证记录");
        fragments.add(UploadRecordFragment.newInstance(apply_id, sfjaStr));
        fragments.add(ExcuteLogFragment.newInstance(apply_id));

        // The titles are listed in the same order as the fragments added above.
        String[] titles = new String[]{"取证记录", "办理日志"};

        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        //ViewPager加载适配器
        viewpager.setAdapter(mAdapter);

        // Attached only after setAdapter, so the pager already has its pages when the strip is
        // linked to it.
        tab.setViewPager(viewpager);

    }

}
