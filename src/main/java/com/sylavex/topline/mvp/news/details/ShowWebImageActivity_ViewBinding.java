/*
 * Wires ShowWebImageActivity's topView and viewPager fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root. findRequiredViewAsType fails at bind time if an id is
 * missing or has the wrong type, and its message names the quoted field.
 */
package com.sylavex.topline.mvp.news.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SylavexHackyViewPager;
import com.sylavex.topline.view.TopViewLayout;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
  private ShowWebImageActivity target;

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SylavexHackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebImageActivity target = this.target;
    // Once the first call has nulled target, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.viewPager = null;
  }
}
