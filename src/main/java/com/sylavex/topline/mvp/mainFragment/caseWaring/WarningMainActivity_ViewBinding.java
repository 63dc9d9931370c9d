/*
 * Fills WarningMainActivity's view fields from a root view by ID and clears them again in unbind.
 * Each findRequiredViewAsType call throws if the ID is absent or the view has the wrong type.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class WarningMainActivity_ViewBinding implements Unbinder {
  private WarningMainActivity target;

  @UiThread
  public WarningMainActivity_ViewBinding(WarningMainActivity target) {
    // Without an explicit root, the window's decor view is searched, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningMainActivity_ViewBinding(WarningMainActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabs'", PagerSlidingTabStrip2.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.jdyjTV = Utils.findRequiredViewAsType(source, R.id.tv_jdyj, "field 'jdyjTV'", TextView.class);
    target.qayjTV = Utils.findRequiredViewAsType(source, R.id.tv_qayj, "field 'qayjTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningMainActivity target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.topview = null;
    target.jdyjTV = null;
    target.qayjTV = null;
  }
}
