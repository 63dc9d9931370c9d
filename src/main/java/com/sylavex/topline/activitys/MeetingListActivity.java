/*
 * Shows a meeting list screen as a ViewPager of fragments with a matching tab strip above it.
 * onCreate reads the optional 'ah', 'ajbs' and 'state' extras. It then builds the titles, tab
 * entities and fragment list from a stored boolean flag: three pages when the flag is true, two
 * when it is false. Tab taps move the pager and page swipes move the tab, so the two stay in step,
 * and the 'state' extra then picks the starting page. Two bottom buttons open other activities,
 * and the activity stays registered with the default EventBus from onCreate until onDestroy.
 */
package com.sylavex.topline.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.MeetingListView;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.events.AppointmentMeetEvent;
import com.sylavex.topline.events.MeetingListEvent;
import com.sylavex.topline.fragments.MeetingFinishFragment;
import com.sylavex.topline.fragments.NewAppointmentMeetFragment;
import com.sylavex.topline.fragments.NewMeetingFragment;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingListActivity extends BaseActivity implements MeetingListView {
    Resources mRes;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.commit_appointment)
    TextView commitAppointment;
    @BindView(R.id.immed_meeting)
    TextView immedMeeting;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.tablayout_commiss_left)
    CommonTabLayout tablayoutCommissLeft;

    /**
     * Filled from the launching intent only when it carries an 'ah' extra; otherwise both stay
     * null.
     */
    String ah;
    String ajbs;
    ArrayList<Fragment> mLists;
    private Context mContext;
    private CommissPagerAdapter mAdapter;
    /**
     * Tab titles, set in onCreate to the same length as mLists; the pager adapter relies on this
     * in getCount and getPageTitle.
     */
    private String[] mTitles;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private Integer[] mIcons = {
            R.drawable.ic_commisson3,
            R.drawable.ic_commisson4,
            R.drawable.ic_commisson4

    };
    /**
     * Starting page selector, 'going' unless the intent has a 'state' extra; compared
     * case-insensitively with 'going', 'waiting' and 'finish' at the end of onCreate.
     */
    private String state = "going";
    /**
     * Read from AESSPUtils under Constants.CANI_DO_THIS with a default of false in onCreate; true
     * adds the third page and tab.
     */
    private boolean canIDoThis=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_list_activity);
        ButterKnife.bind(this);
        // Registered at the start of setup and unregistered in onDestroy; without the unregister
        // the bus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        mRes = getResources();
        Intent intent = getIntent();
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("state")) {
            state = intent.getStringExtra("state");
        }

        ArrayList<String> mTitleDataList = new ArrayList<>();
        mLists = new ArrayList<>();
        canIDoThis = AESSPUtils.getBoolean(Constants.CANI_DO_THIS, false);
        PLog.i("ze.zhang", "canIdoThis" + canIDoThis);
        if (canIDoThis) {
            mTitles = new String[]{"会议中", "已预约", "已结束"};
            mTitleDataList.add("会议中");
            mTitleDataList.add("已预约");
            mTitleDataList.add("已结束");

            mLists.add(NewMeetingFragment.newInstance());
            mLists.add(NewAppointmentMeetFragment.newInstance());
            mLists.add(MeetingFinishFragment.newInstance());
        } else {
            mTitleDataList.add("会议中");
            mTitleDataList.add("已预约");
            mTitles = new String[]{"会议中", "已预约"};

            mLists.add(NewMeetingFragment.newInstance());
            mLists.add(NewAppointmentMeetFragment.newInstance());
        }

        // Builds one tab entity per title; each captures its own copy of the index, so getTabTitle
        // reads the title at that position rather than a shared loop variable.
        for (int i = 0; i < mTitles.length; i++) {
            final int index = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        mAdapter = new CommissPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        tablayoutCommissLeft.setTabData(mTabEntities);
        tablayoutCommissLeft.setBackgroundColor(getResources().getColor(R.color.white));
        tablayoutCommissLeft.setIndicatorColor(getResources().getColor(R.color.tab_title));
        tablayoutCommissLeft.setTextSelectColor(getResources().getColor(R.color.tab_title));
        tablayoutCommissLeft.setTextUnselectColor(getResources().getColor(R.color.text_grey_nochoose));
        // Tapping a tab moves the pager, and onPageSelected below moves the tab when the user
        // swipes, so neither can show a different position from the other.
        tablayoutCommissLeft.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayoutCommissLeft.setCurrentTab(position);
            }



            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Picks the starting page from state, e.g. 'Waiting' matches 'waiting' and opens index 1
        // on both the tab strip and the pager; a value matching none of the three leaves the
        // initial page unchanged.
        if (canIDoThis) {
      try {
                if (state.equalsIgnoreCase("going")) {
                    tablayoutCommissLeft.setCurrentTab(0);
                    mViewpager.setCurrentItem(0);
                } else if (state.equalsIgnoreCase("waiting")) {
                    tablayoutCommissLeft.setCurrentTab(1);
                    mViewpager.setCurrentItem(1);
                } else if (state.equalsIgnoreCase("finish")) {
                    tablayoutCommissLeft.setCurrentTab(2);
                    mViewpager.setCurrentItem(2);
                }
        }catch (Exception e){
            e.printStackTrace();
      }

        } else {
            // Without the finished tab, "finish" falls back to the second tab
            if (state.equalsIgnoreCase("going")) {
                tablayoutCommissLeft.setCurrentTab(0);
                mViewpager.setCurrentItem(0);
            } else if (state.equalsIgnoreCase("waiting")) {
                tablayoutCommissLeft.setCurrentTab(1);
                mViewpager.setCurrentItem(1);
            } else if (state.equalsIgnoreCase("finish")) {
                tablayoutCommissLeft.setCurrentTab(1);
                mViewpager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both buttons start a new activity on top of this one without finishing it, so pressing back
     * returns to the list.
     */
    @OnClick({R.id.commit_appointment, R.id.immed_meeting})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.commit_appointment:
                intent = new Intent(this, ConsultationAppointmentActivity.class);
                startActivity(intent);
                break;
            case R.id.immed_meeting:
                intent = new Intent(this, ImmediatelyMeetingActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe
    public void onMeetingListThread(MeetingListEvent event) {

    }

    @Subscribe
    public void onAppointmentMeetThread(AppointmentMeetEvent event) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void disDialog() {

    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error message) {

    }

    @Override
    public void cancelAppointment(boolean isSuccess, String detail) {

    }

    @Override
    public void getMeetingList(boolean isSuccess, String detail, List<ConsultationAppointmentBean> beans){

    }

    @Override
    public void getMeetingFinishList(boolean isSuccess, String detail, List<ConsultationAppointmentBean> resultList){

    }

    /**
     * Serves the fragments prebuilt in onCreate, taking the page count from mLists and the titles
     * from mTitles. The two must have equal length, or getPageTitle would index past the end of
     * mTitles.
     */
    private class CommissPagerAdapter extends FragmentPagerAdapter {

        public CommissPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance from mLists rather than creating a new one, so each
            // position always maps to the same fragment object.
            return mLists.get(position);
        }
    }

}
