/*
 * Supplies a fixed set of fragments and tab titles to a ViewPager: page i shows fragments.get(i),
 * and titles[i] is its title.
 */
package com.sylavex.topline.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：一组 Fragment 和对应的标签标题（titles[i] 是第 i 页的标题）。
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages instead of a crash.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array may be shorter than the fragment list. For example, 3 fragments with 2
        // titles give a null title for page 2.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
