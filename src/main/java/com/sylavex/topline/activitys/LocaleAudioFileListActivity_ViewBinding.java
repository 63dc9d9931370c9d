/*
 * Binds the activity's three view fields to views found by id, either in its window or in a given
 * root, and clears them again on unbind. findRequiredViewAsType looks up each id and casts the
 * view to the field's type.
 */
package com.sylavex.topline.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class LocaleAudioFileListActivity_ViewBinding implements Unbinder {
  private LocaleAudioFileListActivity target;

  @UiThread
  public LocaleAudioFileListActivity_ViewBinding(LocaleAudioFileListActivity target) {
    // Without an explicit root, lookups use the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocaleAudioFileListActivity_ViewBinding(LocaleAudioFileListActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", PagerSlidingTabStrip2.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocaleAudioFileListActivity target = this.target;
    // A second unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewpager = null;
    target.topview = null;
  }
}
