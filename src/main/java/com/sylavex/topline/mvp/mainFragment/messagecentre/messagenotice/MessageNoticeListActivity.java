/*
 * Shows the notice list as two tabs, received and sent, each backed by its own fragment in a
 * ViewPager. The tab strip and the pager each move the other when the user changes page. The
 * search box broadcasts its keyword as a GetNoticeSearchEvent on the default EventBus, and the
 * send button opens AddNoticeActivity. onCreate must fill mLists before it sets the adapter,
 * because the adapter takes its page count and pages from that list.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.event.GetNoticeSearchEvent;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.MessageNoticeReceiverFragment;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment.MessageNoticeSendFragment;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知公告
 */
public class MessageNoticeListActivity extends BaseActivity {

    /**
     * These fields are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tablayout_commiss_left)
    CommonTabLayout tablayoutCommissLeft;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tv_send_notice)
    TextView tvSendNotice;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The fragment order must match mTitles: the adapter uses one position for both, so position 0
     * is the receiver fragment titled "已收公告".
     */
    ArrayList<Fragment> mLists;
    private String[] mTitles = {"已收公告", "已发公告"};


    private MessageNoticePagerAdapter messageNoticePagerAdapter;
    private Context mContext;
    /**
     * Keyword most recently posted to subscribers; it is set to "" when the box is cleared.
     */
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_notice_list_activity);
        // Bound after setContentView so the decor view already holds the layout's ids.
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        mContext = this;

        mLists = new ArrayList<>();
        mLists.add(MessageNoticeReceiverFragment.newInstance());
        mLists.add(MessageNoticeSendFragment.newInstance());


        // A single event object is reused for every post, so each search overwrites its
        // etSearchview field rather than sending a new event.
        final GetNoticeSearchEvent mGetNoticeSearchEvent = new GetNoticeSearchEvent();
        searchView.setEditHintText("请输入主题关键字查看通知");
        // A click on the search view posts the current text as it is, even when it is empty.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                word = searchView.getEditText();
                mGetNoticeSearchEvent.etSearchview = word;
                EventBus.getDefault().post(mGetNoticeSearchEvent);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Emptying the box posts "" at once, without a click, while any non-empty edit
                // posts nothing until the search view is clicked.
                if (TextUtils.isEmpty(editable.toString())){
                    word = "";
                    mGetNoticeSearchEvent.etSearchview = word;
                    EventBus.getDefault().post(mGetNoticeSearchEvent);
                }
            }
        });
        for (int i = 0; i < mTitles.length; i++) {
            // Copies the loop index because the anonymous tab entry can capture only an
            // effectively final value; with two titles this gives entries for index 0 and 1.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so no icon resource is supplied for either tab
                    // state.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        messageNoticePagerAdapter = new MessageNoticePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(messageNoticePagerAdapter);


        tablayoutCommissLeft.setTabData(mTabEntities);
        tablayoutCommissLeft.setBackgroundColor(getResources().getColor(com.sylavex.topline.R.color.white));
        tablayoutCommissLeft.setIndicatorColor(getResources().getColor(com.sylavex.topline.R.color.tab_title));
        tablayoutCommissLeft.setTextSelectColor(getResources().getColor(com.sylavex.topline.R.color.tab_title));
        tablayoutCommissLeft.setTextUnselectColor(getResources().getColor(com.sylavex.topline.R.color.text_grey_nochoose));
        // Selecting a tab moves the pager to it, and the page listener below moves the tab when
        // the user swipes, which keeps the two in step.
        tablayoutCommissLeft.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {


            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                tablayoutCommissLeft.setCurrentTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });



    }

    /**
     * Serves the fragments created in onCreate.
     */
    private class MessageNoticePagerAdapter extends FragmentPagerAdapter {
        public MessageNoticePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            // Page count comes from mLists while titles come from mTitles, so adding a fragment
            // without a matching title makes getPageTitle throw ArrayIndexOutOfBoundsException for
            // the new position.
            return mLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }


        @Override
        public Fragment getItem(int position) {

            // Returns the same fragment instances each time; it does not create new ones.
            return mLists.get(position);
        }
    }

    @OnClick(R.id.tv_send_notice)
    public void onSendNoticeClicked() {
        Intent intent = new Intent(mContext, AddNoticeActivity.class);
        // Sets the shared static SELECT_PEOPLE_TYPE to "3" before the launch, so the value is
        // already in place when AddNoticeActivity starts.
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "3";
        startActivity(intent);
    }
}
