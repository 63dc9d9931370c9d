/*
 * Shows two message tabs, unread and read, in a ViewPager. onCreate inflates the layout and binds
 * the views with ButterKnife. It then builds matching lists of tab titles and fragments and hands
 * them to CaseShanghaiPageAdapter, and the TabLayout mirrors its pages. Tapping the back arrow
 * finishes the activity.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;

import java.util.ArrayList;

public class ExecutiveSpervisionMessageActivity extends BaseActivity {


    @BindView(R.id.tb_message_state)
    TabLayout tbMessageState;
    @BindView(R.id.vp_message_state)
    ViewPager vpMessageState;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervision_message_laytout);
        // ButterKnife.bind must follow setContentView so the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);
        // Titles and fragments are paired by index: 未读 (unread) with UnreadMessageFragment first
        // and 已读 (read) with ReadedMessageFragment second, each title showing a count of 0.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("未读(0)");
        titles.add("已读(0)");
        fragments.add(new UnreadMessageFragment());
        fragments.add(new ReadedMessageFragment());
        CaseShanghaiPageAdapter caseShanghaiPageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), titles, fragments);
        vpMessageState.setAdapter(caseShanghaiPageAdapter);
        tbMessageState.setupWithViewPager(vpMessageState);
        tbMessageState.setTabsFromPagerAdapter(caseShanghaiPageAdapter);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
