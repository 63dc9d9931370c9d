/*
 * Fills and clears the view fields of VideoPlayBackActivity for ButterKnife. The one-argument
 * constructor searches the window's decor view, and unbind nulls the same three fields and marks
 * the binding as used up.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class VideoPlayBackActivity_ViewBinding implements Unbinder {
  private VideoPlayBackActivity target;

  @UiThread
  public VideoPlayBackActivity_ViewBinding(VideoPlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayBackActivity_ViewBinding(VideoPlayBackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topViewLayout = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topViewLayout'", TopViewLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    VideoPlayBackActivity target = this.target;
    // A second unbind fails here, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.topViewLayout = null;
    target.tab = null;
  }
}
