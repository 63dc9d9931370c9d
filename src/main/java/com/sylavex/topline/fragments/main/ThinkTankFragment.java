/*
 * Hosts two child screens, a query page and a classification guide page, as swipeable pages of a
 * ViewPager with a tab strip above them. onCreateView inflates the layout, styles the strip,
 * builds the two fragments with their titles, hands them to a FragmentAdapter and links the strip
 * to the pager.
 */
package com.sylavex.topline.fragments.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.fragments.ClassificationGuideFragment;
import com.sylavex.topline.fragments.ThinkTankQueryFragment;

import java.util.ArrayList;

/**
 * 智库功能
 */
public class ThinkTankFragment extends Fragment {
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    Resources mRes;
    PagerSlidingTabStrip2 mTab;
    ArrayList<Fragment> mLists;
    FragmentAdapter mFragmentAdapter;
    public static ThinkTankFragment newInstance(){
         return new ThinkTankFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.viewpager_tabs_layout_activity, null);
        ButterKnife.bind(this,mView);
        // Looks up the strip again into mTab, a second reference to the same view that ButterKnife
        // bound to tab; only mTab is styled and linked.
        mTab = (PagerSlidingTabStrip2) mView.findViewById(R.id.tab);
        mRes = getResources();
        mTab.setNormalColor(mRes.getColor(R.color.content_color));
        mTab.setSelectColor(mRes.getColor(R.color.dark_red));
        mTab.setDividerColor(mRes.getColor(R.color.divide_color));
        mLists = new ArrayList<>();

        // Titles match fragments by position, so titles[i] labels mLists.get(i).
        String titles[] = {"智库查询", "分类引导"};
        mLists.add(ThinkTankQueryFragment.newInstance());
        mLists.add(ClassificationGuideFragment.newInstance());
        // Using the child fragment manager makes the two pages owned by this fragment rather than
        // by the activity.
        mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mLists, titles);
        mViewpager.setAdapter(mFragmentAdapter);
        // The strip is attached only once the pager already has its adapter and pages.
        mTab.setViewPager(mViewpager);



        return mView;
    }

}
