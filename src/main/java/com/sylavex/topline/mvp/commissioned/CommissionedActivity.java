/*
 * Hosts two tabbed list fragments in a ViewPager, with titles taken from termNames. onCreate binds
 * the views, colors the tab strip and hides the two count labels. It then builds the fragments and
 * hands them with their titles to FragmentAdapter before linking the tab strip to the pager.
 */
package com.sylavex.topline.mvp.commissioned;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class CommissionedActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    FragmentAdapter mFragmentAdapter;
    ArrayList<Fragment> mLists;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    Resources mRes;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_qa_case_number)
    TextView qacqTV;
    @BindView(R.id.tv_jd_case_number)
    TextView jdcqTV;
    private boolean isSelectedUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.overduce_case_activity_layout);

        // Binding must follow setContentView, since the fields are looked up in that layout.
        ButterKnife.bind(this);
        mRes = getResources();
        mTabs.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTabs.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTabs.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        topview.setFinishActivity(this);
        // Both count labels start hidden, and setQacqNub and setJdcqNub change only their text.
        qacqTV.setVisibility(View.GONE);
        jdcqTV.setVisibility(View.GONE);
        mLists = new ArrayList<Fragment>();

        // Titles pair with mLists by index. Tab 0 is the EntrustedAfferFragment with type 1, and
        // tab 1 is the BetrustedAfferFragment with type 0.
        String[] termNames = {"本院委托事项", "本院受托事项"};
        mLists.add(EntrustedAfferFragment.newInstance(1));
        mLists.add(BetrustedAfferFragment.newInstance(0));
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(),mLists, termNames);
        mViewpager.setAdapter(mFragmentAdapter);
        mTabs.setViewPager(mViewpager);
    }

    /**
     * Shows num as decimal text, so 12 becomes "12". Visibility is not touched, so a label hidden
     * in onCreate stays hidden.
     */
    public void setQacqNub(int num){
        qacqTV.setText(String.valueOf(num));
    }
    public void setJdcqNub(int num){
        jdcqTV.setText(String.valueOf(num));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("manny", "CommissionedActivity onResume ");
    }
}
