/*
 * ButterKnife binding for HealthManagementAdapter.ViewHolder. It fills the holder's view fields
 * from the row view when constructed, and sets them back to null in unbind. The holder's
 * constructor creates it through ButterKnife.bind.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class HealthManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthManagementAdapter.ViewHolder target;

  @UiThread
  public HealthManagementAdapter$ViewHolder_ViewBinding(HealthManagementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given type; the
    // quoted name appears in that error.
    target.ivSs = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'ivSs'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvFgrs = Utils.findRequiredViewAsType(source, R.id.tv_fgrs, "field 'tvFgrs'", TextView.class);
    target.tvTbrs = Utils.findRequiredViewAsType(source, R.id.tv_tbrs, "field 'tvTbrs'", TextView.class);
    target.tvYcrs = Utils.findRequiredViewAsType(source, R.id.tv_ycrs, "field 'tvYcrs'", TextView.class);
    target.linearRecycle = Utils.findRequiredViewAsType(source, R.id.linear_recycle, "field 'linearRecycle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManagementAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the holder reference before nulling its fields, so the instance no longer keeps the
    // holder alive.
    this.target = null;

    target.ivSs = null;
    target.tvCity = null;
    target.tvFgrs = null;
    target.tvTbrs = null;
    target.tvYcrs = null;
    target.linearRecycle = null;
  }
}
