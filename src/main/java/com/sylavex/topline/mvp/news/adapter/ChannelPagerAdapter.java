/*
 * Supplies one fragment per page to a ViewPager, taking each page's title from the channel at the
 * same index, and can swap the whole page set at once.
 */
package com.sylavex.topline.mvp.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.sylavex.topline.mvp.news.entity.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager adapter
 */

public class ChannelPagerAdapter extends FragmentStatePagerAdapter {

  private List<Fragment> mFragments;
  private List<Channel> mChannels;

  public ChannelPagerAdapter(List<Fragment> fragments, List<Channel> channels,
      FragmentManager fragmentManager) {
    super(fragmentManager);
    // A null list becomes an empty one, so getCount returns 0. mChannels needs an entry for every
    // fragment index, or getPageTitle fails.
    this.mFragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    this.mChannels = channels == null ? new ArrayList<Channel>() : channels;
  }

  @Override
  public Fragment getItem(int position) {
    return mFragments.get(position);
  }

  @Override
  public int getCount() {
    return mFragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    String title = mChannels.get(position).title;
    return title;
  }

  public void setFragments(List<Fragment> fragments, FragmentManager fragmentManager) {
    if (this.mFragments != null) {
      // Old fragments are removed in one transaction that is executed at once, so the manager no
      // longer holds them when pages are rebuilt; commitAllowingStateLoss lets this run after
      // state is saved.
      FragmentTransaction ft = fragmentManager.beginTransaction();
      for (Fragment f : this.mFragments) {
        ft.remove(f);
      }
      ft.commitAllowingStateLoss();
      fragmentManager.executePendingTransactions();
    }
    this.mFragments = fragments;
    notifyDataSetChanged();
  }

    /**
     * POSITION_NONE makes notifyDataSetChanged drop and recreate every page instead of keeping
     * cached ones.
     */
    @Override
    public int getItemPosition(Object object) {
        // 系统会优化的认为它就没有改变，所以需要我们重写 getItemPosition,并且返回 POSITION_NONE
        return POSITION_NONE;
    }
}
