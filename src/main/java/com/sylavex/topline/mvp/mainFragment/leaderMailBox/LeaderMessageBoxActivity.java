/*
 * Screen that hosts two LeaderMailBoxFragment pages in a ViewPager with a tab strip; ButterKnife
 * binds the title bar, pager and tabs before any of them is configured.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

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
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class LeaderMessageBoxActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    ArrayList<Fragment> fragments = new ArrayList<>();

    FragmentAdapter mAdapter;
    /**
     * These values become each page's fragment type, and so both the "isread" request parameter
     * and the type passed on to the message screen.
     */
    public static int READED = 1;
    public static int UNREAD = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_message_box_layout1);
        // Binding must follow setContentView because it looks the views up in the inflated layout;
        // the annotated fields stay null until then.
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));

        getIntent().getStringExtra("specitemid");
        topview.setTitle("领导信箱");
        // Pages pair with the titles array by position, so reordering either list changes which
        // request type each tab shows.
        fragments.add(LeaderMailBoxFragment.newInstance(READED));
        fragments.add(LeaderMailBoxFragment.newInstance(UNREAD));

        String[] strings = new String[]{"待处理","已处理"};
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments,strings);
        viewpager.setAdapter(mAdapter);
        tab.setViewPager(viewpager);
    }

}
