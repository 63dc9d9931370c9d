/*
 * Looks up the title bar and image pager in a ShowWebImageActivity's view tree and stores them in
 * the activity's fields. unbind clears those fields and can run only once per binding.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SylavexHackyViewPager;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ShowWebImageActivity_ViewBinding implements Unbinder {
  private ShowWebImageActivity target;

  @UiThread
  public ShowWebImageActivity_ViewBinding(ShowWebImageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs, or the required lookups throw.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.viewPager = null;
  }
}
