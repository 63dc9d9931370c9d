/*
 * Binds MapRecordActivity's annotated view fields to views found under a root view, and routes
 * clicks on the message icon to onViewClicked through a DebouncingOnClickListener, which drops
 * rapid repeat taps. The one-argument constructor uses the activity window's decor view as the
 * root. unbind may be called only once.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MapRecordActivity_ViewBinding implements Unbinder {
  private MapRecordActivity target;

  private View ivMessage;

  public MapRecordActivity_ViewBinding(MapRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing or the view has the wrong type, so
   * the layout must contain every one of these views.
   */
  public MapRecordActivity_ViewBinding(final MapRecordActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvWaiqinNum = Utils.findRequiredViewAsType(source, R.id.tv_waiqin_num, "field 'tvWaiqinNum'", TextView.class);
    target.tvWaiqinTime = Utils.findRequiredViewAsType(source, R.id.tv_waiqin_time, "field 'tvWaiqinTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tvMapText = Utils.findRequiredViewAsType(source, R.id.tv_map_text, "field 'tvMapText'", TextView.class);
    target.hvImageList = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'hvImageList'", RecyclerView.class);
    target.crvMapRecord = Utils.findRequiredViewAsType(source, R.id.crv_map_record, "field 'crvMapRecord'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the target first, so a second call throws; then it nulls every bound field and detaches
   * the click listener, so nothing keeps the activity's views after unbinding.
   */
  @Override
  public void unbind() {
    MapRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAh = null;
    target.tvCbr = null;
    target.tvWaiqinNum = null;
    target.tvWaiqinTime = null;
    target.mMapView = null;
    target.tvMapText = null;
    target.hvImageList = null;
    target.crvMapRecord = null;

    ivMessage.setOnClickListener(null);
    ivMessage = null;
  }
}
