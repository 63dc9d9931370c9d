/*
 * Binds OnSiteForensicsRecordActivity's topview, viewpager and tab fields to the views with the
 * same ids in the decor view, failing if one is missing, and nulls them on unbind.
 */
package com.sylavex.topline.activitys;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class OnSiteForensicsRecordActivity_ViewBinding implements Unbinder {
  private OnSiteForensicsRecordActivity target;

  public OnSiteForensicsRecordActivity_ViewBinding(OnSiteForensicsRecordActivity target) {
    // The one-argument form looks the views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OnSiteForensicsRecordActivity_ViewBinding(OnSiteForensicsRecordActivity target,
      View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    OnSiteForensicsRecordActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.viewpager = null;
    target.tab = null;
  }
}
