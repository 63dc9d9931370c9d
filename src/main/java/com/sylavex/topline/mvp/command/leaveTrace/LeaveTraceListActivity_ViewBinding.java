/*
 * Fills the three @BindView fields of LeaveTraceListActivity from a view tree and clears them
 * again. The one-argument constructor uses the activity window's decor view as that tree. unbind
 * works once per instance: it drops the target and nulls each field, and a second call throws
 * IllegalStateException.
 */
package com.sylavex.topline.mvp.command.leaveTrace;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class LeaveTraceListActivity_ViewBinding implements Unbinder {
  private LeaveTraceListActivity target;

  public LeaveTraceListActivity_ViewBinding(LeaveTraceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveTraceListActivity_ViewBinding(LeaveTraceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or its view has another type, so the
    // layout must hold all three ids with these types.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    LeaveTraceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.viewpager = null;
    target.tab = null;
  }
}
