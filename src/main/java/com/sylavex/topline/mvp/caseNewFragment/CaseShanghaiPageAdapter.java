/*
 * Feeds a ViewPager with pre-built fragments and their tab titles, matched by index. The page
 * count follows the fragment list alone, so titles can be swapped or be shorter without changing
 * the pages.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页适配器：标题列表和 Fragment 列表一一对应。The adapter hands out the
 * Fragment instances it was given, so callers may keep references to them.
 */
public class CaseShanghaiPageAdapter extends FragmentPagerAdapter {
    /**
     * Not final, unlike mFragments, because setPageTitle replaces it.
     */
    private List<String> mTitles;
    private final List<Fragment> mFragments;

    public CaseShanghaiPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance instead of creating one, so the list must hold a
        // fragment for every position below getCount.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * 换一组标题（如带数量的标签名），并刷新使标签栏重新读取标题。
     */
    public void setPageTitle(List<String> titles) {
        mTitles = titles;
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against both a null list and an index past its end. For example, three fragments
        // with two titles give null for position 2 instead of throwing.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : null;
    }
}
