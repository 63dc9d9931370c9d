/*
 * Binding class that fills the activity's three annotated view fields from the layout and clears
 * them on unbind. The single-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class LeaderMessageBoxActivity_ViewBinding implements Unbinder {
  private LeaderMessageBoxActivity target;

  @UiThread
  public LeaderMessageBoxActivity_ViewBinding(LeaderMessageBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaderMessageBoxActivity_ViewBinding(LeaderMessageBoxActivity target, View source) {
    this.target = target;

    // The description strings only feed the error message raised when a lookup fails.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    LeaderMessageBoxActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.viewpager = null;
    target.tab = null;
  }
}
