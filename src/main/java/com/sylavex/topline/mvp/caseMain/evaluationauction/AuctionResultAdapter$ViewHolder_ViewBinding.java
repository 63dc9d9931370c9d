/*
 * Copies the five views of one list row into the fields of an AuctionResultAdapter.ViewHolder,
 * finding each by id under the given row view, and unbind clears them again. No click listeners
 * are attached here, so unbind only nulls fields; a second call throws because target is already
 * null.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class AuctionResultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuctionResultAdapter.ViewHolder target;

  public AuctionResultAdapter$ViewHolder_ViewBinding(AuctionResultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id or holds a view of another type, so the
    // item layout and these fields must change together.
    target.imgUpdate = Utils.findRequiredViewAsType(source, R.id.img_update, "field 'imgUpdate'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.tvAuctionTime = Utils.findRequiredViewAsType(source, R.id.tv_auction_time, "field 'tvAuctionTime'", TextView.class);
    target.tvAuctionResult = Utils.findRequiredViewAsType(source, R.id.tv_auction_result, "field 'tvAuctionResult'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionResultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUpdate = null;
    target.imgDel = null;
    target.tvAuctionTime = null;
    target.tvAuctionResult = null;
    target.tvTimes = null;
  }
}
