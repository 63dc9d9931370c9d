/*
 * Connects ExecutiveMeasureActivity's two view fields to views by id, and clears them again. The
 * one-argument constructor searches the window's decor view, and findRequiredViewAsType fails if
 * an id is missing or has the wrong type. unbind nulls target first, so a second call throws
 * IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.ProcessView;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class ExecutiveMeasureActivity_ViewBinding implements Unbinder {
  private ExecutiveMeasureActivity target;

  public ExecutiveMeasureActivity_ViewBinding(ExecutiveMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveMeasureActivity_ViewBinding(ExecutiveMeasureActivity target, View source) {
    this.target = target;

    target.processView = Utils.findRequiredViewAsType(source, R.id.process_view, "field 'processView'", ProcessView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
  }

  @Override
  public void unbind() {
    ExecutiveMeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processView = null;
    target.topview = null;
  }
}
