/*
 * Connects the activity's topview and mainLay fields to the views with ids topview and
 * ly_stand_main, and clears both fields on unbind.
 */
package com.sylavex.topline.mvp.standard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class StandTakeMainActivity_ViewBinding implements Unbinder {
  private StandTakeMainActivity target;

  public StandTakeMainActivity_ViewBinding(StandTakeMainActivity target) {
    // With no source given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StandTakeMainActivity_ViewBinding(StandTakeMainActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mainLay = Utils.findRequiredViewAsType(source, R.id.ly_stand_main, "field 'mainLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StandTakeMainActivity target = this.target;
    // unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mainLay = null;
  }
}
