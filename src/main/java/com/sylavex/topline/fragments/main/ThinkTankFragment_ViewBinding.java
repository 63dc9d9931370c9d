/*
 * Binds ThinkTankFragment's pager and tab strip fields to views found by id in the given root, and
 * throws if either view is missing or has another type. unbind clears both fields only once; a
 * second call throws.
 */
package com.sylavex.topline.fragments.main;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;

public class ThinkTankFragment_ViewBinding implements Unbinder {
  private ThinkTankFragment target;

  public ThinkTankFragment_ViewBinding(ThinkTankFragment target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    ThinkTankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.tab = null;
  }
}
