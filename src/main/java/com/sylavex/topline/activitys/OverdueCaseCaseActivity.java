/*
 * Shows overdue cases for an optional company as two swipeable tabs, one PhasedOutFragment per
 * tab, with two counters above them. onCreate binds the views and reads the launching intent
 * through initData. It then builds the fragments from the fields initData set, so that read must
 * come first. setQacqNub and setJdcqNub let other code push counts into the two counter views.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.fragments.PhasedOutFragment;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class OverdueCaseCaseActivity extends BaseActivity{
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    PagerSlidingTabStrip2 mTab;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_jd_case_number)
    TextView jdcqTV;
    @BindView(R.id.tv_qa_case_number)
    TextView qacqTV;
    Resources mRes;
    ArrayList<Fragment> mLists;
    FragmentAdapter mFragmentAdapter;
    /**
     * 单位Id
     */
    private String companyId;
    /**
     * 是否选择了单位
     */
    private boolean isSelectedUnit;
    /**
     * 节点超期
     */
    private int jdcq;
    /**
     * 全案超期
     */
    private int qacq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overduce_case_activity_layout);
        ButterKnife.bind(this);
        /**初始化数据*/
        initData();
        // mTab is looked up with the same id that ButterKnife bound to mTabs, so both fields refer
        // to the same strip, and the colours set here apply to it.
        mTab = findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this,R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this,R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this,R.color.divide_color));
        topview.setFinishActivity(this);
        topview.setTitle("超期案件");

        // Both fragments receive companyId and isSelectedUnit as set by initData. The first gets
        // false and the second true, in the same order as titles, since the adapter pairs the list
        // and the titles by index.
        mLists = new ArrayList<Fragment>();
        String[] titles = {"阶段性超期" , "全案超期"};
        mLists.add(PhasedOutFragment.newInstance(false,companyId,isSelectedUnit));
        mLists.add(PhasedOutFragment.newInstance(true,companyId,isSelectedUnit));
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),mLists,titles);
        mViewpager.setAdapter(mFragmentAdapter);
        mTab.setViewPager(mViewpager);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        // Without the extra, companyId stays null and isSelectedUnit stays false, and both are
        // still passed to the fragments.
        if (intent.hasExtra("companyId")){
            isSelectedUnit = true;
            companyId = intent.getStringExtra("companyId");
        }else{
            isSelectedUnit = false;
        }
    }
    /**
     * Writes the count as decimal text into the whole-case counter, so 7 becomes "7"; setJdcqNub
     * does the same for the node counter.
     */
    public void setQacqNub(int n){
        qacqTV.setText(String.valueOf(n));
    }
    public void setJdcqNub(int n){
        jdcqTV.setText(String.valueOf(n));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
