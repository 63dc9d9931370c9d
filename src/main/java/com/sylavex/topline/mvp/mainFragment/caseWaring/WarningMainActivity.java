/*
 * Shows two warning lists as tabs: TakeMeasureWaringFragment and StageWaringFragment are paged in
 * a ViewPager under a tab strip, and two counts from the launching Intent go into their text
 * views. onCreate sets the layout, binds views, styles the strip and builds the adapter before
 * initData, which needs the bound text views.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.mvp.mainFragment.caseWaring.stageWaring.StageWaringFragment;
import com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure.TakeMeasureWaringFragment;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class WarningMainActivity extends BaseActivity {

    FragmentAdapter mFragmentAdapter;
    Resources mRes;
    PagerSlidingTabStrip2 mTab;
    ArrayList<Fragment> mLists;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_jdyj)
    TextView jdyjTV;
    @BindView(R.id.tv_qayj)
    TextView qayjTV;

    private int jdyj;
    private int qayj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_main_layout);
        // Must follow setContentView, since fields are looked up in that layout, and must precede
        // any use of topview or the count views.
        ButterKnife.bind(this);
        // Same view as the bound mTabs; the colours and pager link below go through this
        // reference.
        mTab = (PagerSlidingTabStrip2) findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        topview.setFinishActivity(this);

        // Title order must match the fragment list: index 0 labels the take-measure fragment and
        // index 1 the stage fragment.
        String[] WPWPternName = {"执行措施届满预警", "阶段超期预警"};

        mLists = new ArrayList<>();
        mLists.add(TakeMeasureWaringFragment.newInstance());
        mLists.add(StageWaringFragment.newInstance());

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, WPWPternName);
        mViewpager.setAdapter(mFragmentAdapter);
        mTab.setViewPager(mViewpager);

        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra reads as 0.
        jdyj = intent.getIntExtra("jdyj", 0);
        qayj = intent.getIntExtra("qayj", 0);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource ID.
        qayjTV.setText(String.valueOf(qayj));
        jdyjTV.setText(String.valueOf(jdyj));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
