/*
 * Connects MapRecordActivity's annotated fields to views in a given root and routes taps on the
 * message icon to onViewClicked. Construction performs every lookup and listener setup at once,
 * and unbind undoes them, clearing the fields and the click listener. Unbinding a second time
 * throws IllegalStateException.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class MapRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets unbind detect a repeated call.
   */
  private MapRecordActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View ivMessageView;

  public MapRecordActivity_ViewBinding(MapRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MapRecordActivity_ViewBinding(final MapRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted name is
    // used in that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvWaiqinNum = Utils.findRequiredViewAsType(source, R.id.tv_waiqin_num, "field 'tvWaiqinNum'", TextView.class);
    target.tvWaiqinTime = Utils.findRequiredViewAsType(source, R.id.tv_waiqin_time, "field 'tvWaiqinTime'", TextView.class);
    target.tvMapText = Utils.findRequiredViewAsType(source, R.id.tv_map_text, "field 'tvMapText'", TextView.class);
    target.hvImageList = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'hvImageList'", RecyclerView.class);
    target.crvMapRecord = Utils.findRequiredViewAsType(source, R.id.crv_map_record, "field 'crvMapRecord'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    // The debouncing listener drops rapid repeat taps, so the message-count request is not sent
    // several times from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapRecordActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAh = null;
    target.tvCbr = null;
    target.tvWaiqinNum = null;
    target.tvWaiqinTime = null;
    target.tvMapText = null;
    target.hvImageList = null;
    target.crvMapRecord = null;

    // Removing the listener keeps the view from holding the activity after unbind.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
