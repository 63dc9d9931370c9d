/*
 * Binds ThinkTankFragment's pager and tab strip fields from the inflated layout when constructed,
 * and sets them back to null in unbind.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;

public class ThinkTankFragment_ViewBinding implements Unbinder {
  private ThinkTankFragment target;

  public ThinkTankFragment_ViewBinding(ThinkTankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    ThinkTankFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tab = null;
  }
}
