/*
 * Screen that shows three video list pages in a swipeable ViewPager under a tab strip. onCreate
 * inflates the layout, binds the annotated views and hands the top bar this activity. initView
 * then colors the tabs, builds the three fragments with their titles, and connects the adapter to
 * the pager and the pager to the tabs.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class VideoPlayBackActivity extends AppCompatActivity {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.topview)
    TopViewLayout topViewLayout;
    ArrayList<Fragment> mLists;
    FragmentAdapter mFragmentAdapter;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    PagerSlidingTabStrip2 mTab;
    Resources mRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_back);
        // Must run after setContentView, because binding looks up views in the inflated layout;
        // initView below needs mViewpager to be bound.
        ButterKnife.bind(this);
        topViewLayout.setFinishActivity(this);
        initView();
    }

    private void initView() {
        // Looks up the same R.id.tab view that the tab field is already bound to.
        mTab = (PagerSlidingTabStrip2) findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(mRes.getColor(R.color.content_color));
        mTab.setSelectColor(mRes.getColor(R.color.dark_red));
        mTab.setDividerColor(mRes.getColor(R.color.divide_color));
        mLists = new ArrayList<Fragment>();
        // The titles are listed in the same order as the fragments added below.
        String[] stringArray = new String[]{"连线视频", "会议视频", "直播回看"};
        mLists.add(LigatureFragment.newInstance());
        mLists.add(ConferenceFragment.newInstance());
        mLists.add(LeaveFragment.newInstance());
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, stringArray);
        mViewpager.setAdapter(mFragmentAdapter);
        mTab.setViewPager(mViewpager);
    }
}
