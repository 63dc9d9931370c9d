/*
 * ButterKnife binding for HealthManagementItemAdapter.ViewHolder. When it is constructed, it looks
 * up the divider, icon and four text views in the row view and stores them on the holder. unbind
 * clears them again, and may be called only once.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class HealthManagementItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthManagementItemAdapter.ViewHolder target;

  @UiThread
  public HealthManagementItemAdapter$ViewHolder_ViewBinding(
      HealthManagementItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the row layout has no view with this id or the view is not a TextView; the
    // quoted field name is used in the message.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.ivSs = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'ivSs'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvFgrs = Utils.findRequiredViewAsType(source, R.id.tv_fgrs, "field 'tvFgrs'", TextView.class);
    target.tvTbrs = Utils.findRequiredViewAsType(source, R.id.tv_tbrs, "field 'tvTbrs'", TextView.class);
    target.tvYcrs = Utils.findRequiredViewAsType(source, R.id.tv_ycrs, "field 'tvYcrs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthManagementItemAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise run on an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's own reference first, then clears each field of the holder.
    this.target = null;

    target.tvLine = null;
    target.ivSs = null;
    target.tvCity = null;
    target.tvFgrs = null;
    target.tvTbrs = null;
    target.tvYcrs = null;
  }
}
