/*
 * Binds the detail activity's view fields to their layout ids and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root. Each lookup uses findRequiredViewAsType, so a missing id or a view of another type
 * fails at bind time instead of leaving a null field. unbind nulls every field it set and drops
 * the target.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain.griderInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class GriderInfoActivity_ViewBinding implements Unbinder {
  private GriderInfoActivity target;

  public GriderInfoActivity_ViewBinding(GriderInfoActivity target) {
    // Uses the whole window as root, so the layout must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public GriderInfoActivity_ViewBinding(GriderInfoActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is absent or of the wrong
    // class.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.griderInfoName = Utils.findRequiredViewAsType(source, R.id.grider_info_name, "field 'griderInfoName'", TextView.class);
    target.griderInfoSex = Utils.findRequiredViewAsType(source, R.id.grider_info_sex, "field 'griderInfoSex'", TextView.class);
    target.griderInfoId = Utils.findRequiredViewAsType(source, R.id.grider_info_id, "field 'griderInfoId'", TextView.class);
    target.griderInfoPhone = Utils.findRequiredViewAsType(source, R.id.grider_info_phone, "field 'griderInfoPhone'", TextView.class);
    target.griderInfoAddress = Utils.findRequiredViewAsType(source, R.id.grider_info_address, "field 'griderInfoAddress'", TextView.class);
    target.griderInfoStreet = Utils.findRequiredViewAsType(source, R.id.grider_info_street, "field 'griderInfoStreet'", TextView.class);
    target.griderInfoArea = Utils.findRequiredViewAsType(source, R.id.grider_info_area, "field 'griderInfoArea'", TextView.class);
    target.griderInfoSignTime = Utils.findRequiredViewAsType(source, R.id.grider_info_sign_time, "field 'griderInfoSignTime'", TextView.class);
    target.griderInfoTime = Utils.findRequiredViewAsType(source, R.id.grider_info_time, "field 'griderInfoTime'", TextView.class);
  }

  @Override
  public void unbind() {
    GriderInfoActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.griderInfoName = null;
    target.griderInfoSex = null;
    target.griderInfoId = null;
    target.griderInfoPhone = null;
    target.griderInfoAddress = null;
    target.griderInfoStreet = null;
    target.griderInfoArea = null;
    target.griderInfoSignTime = null;
    target.griderInfoTime = null;
  }
}
