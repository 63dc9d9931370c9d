/*
 * Shows two tabs of evidence-gathering records for one item, passed in as "specitemid". The first
 * tab is an UploadRecordFragment that also receives the optional "sfja" extra. The second is an
 * ExcuteLogFragment. FragmentAdapter gives both fragments to the ViewPager, and the tab strip then
 * follows that pager.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.fragments.UploadRecordFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class OnSiteForensicsRecordActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    FragmentAdapter mAdapter;
    /**
     * Stays "" when the intent has no "sfja" extra.
     */
    private String sfjaStr="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);

        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this,R.color.divide_color));

        String specitemid = getIntent().getStringExtra("specitemid");
        if(getIntent().hasExtra("sfja")){
            sfjaStr = getIntent().getStringExtra("sfja");
        }
        topview.setTitle("取证记录");
        // The order of the fragments must match the order of titles below, because FragmentAdapter
        // pairs them by position.
        fragments.add(UploadRecordFragment.newInstance(specitemid,sfjaStr));
        fragments.add(ExcuteLogFragment.newInstance(specitemid));


        String[] titles = {
                "取证记录",
                "办理日志",
        };

        mAdapter = new FragmentAdapter(getSupportFragmentManager(),fragments, titles);
        viewpager.setAdapter(mAdapter);
        // The pager needs its adapter before the tab strip is attached to it.
        tab.setViewPager(viewpager);

    }

}
