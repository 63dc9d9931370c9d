/*
 * Links each field of an auction-result row holder to its view inside an inflated row, and later
 * breaks those links. The constructor looks up every id in the given source view with
 * ButterKnife's required-view helpers and stores each result in the matching holder field. These
 * helpers throw when an id is absent or the view has another type. unbind() first drops its own
 * target reference and then nulls every field, so a second call finds no target and throws.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class EvationDetailActivity$AuctionResultAdapter$Viewholder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind(), which is how a repeated unbind is
   * detected.
   */
  private EvationDetailActivity.AuctionResultAdapter.Viewholder target;

  /**
   * source is the inflated row; every lookup below searches inside it, so ids from other layouts
   * are not found.
   */
  public EvationDetailActivity$AuctionResultAdapter$Viewholder_ViewBinding(
      EvationDetailActivity.AuctionResultAdapter.Viewholder target, View source) {
    this.target = target;

    // The description string passed to each lookup names the holder field, so a missing or
    // mistyped view fails with that field's name in the message.
    target.tvPmjgCount = Utils.findRequiredViewAsType(source, R.id.tv_pmjg_count, "field 'tvPmjgCount'", TextView.class);
    target.tvPmrq = Utils.findRequiredViewAsType(source, R.id.tv_pmrq, "field 'tvPmrq'", TextView.class);
    target.tvPmrqInputOne = Utils.findRequiredViewAsType(source, R.id.tv_pmrq_input_one, "field 'tvPmrqInputOne'", TextView.class);
    target.tvQpj = Utils.findRequiredViewAsType(source, R.id.tv_qpj, "field 'tvQpj'", TextView.class);
    target.tvQpjInput = Utils.findRequiredViewAsType(source, R.id.tv_qpj_input, "field 'tvQpjInput'", TextView.class);
    target.tvBlj = Utils.findRequiredViewAsType(source, R.id.tv_blj, "field 'tvBlj'", TextView.class);
    target.tvBljInput = Utils.findRequiredViewAsType(source, R.id.tv_blj_input, "field 'tvBljInput'", TextView.class);
    target.tvPmjg = Utils.findRequiredViewAsType(source, R.id.tv_pmjg, "field 'tvPmjg'", TextView.class);
    target.tvPmjgInput = Utils.findRequiredViewAsType(source, R.id.tv_pmjg_input, "field 'tvPmjgInput'", TextView.class);
    target.tvLpyy = Utils.findRequiredViewAsType(source, R.id.tv_lpyy, "field 'tvLpyy'", TextView.class);
    target.tvLpyyInput = Utils.findRequiredViewAsType(source, R.id.tv_lpyy_input, "field 'tvLpyyInput'", TextView.class);
    target.tvCjj = Utils.findRequiredViewAsType(source, R.id.tv_cjj, "field 'tvCjj'", TextView.class);
    target.tvCjjInput = Utils.findRequiredViewAsType(source, R.id.tv_cjj_input, "field 'tvCjjInput'", TextView.class);
    target.tvSmr = Utils.findRequiredViewAsType(source, R.id.tv_smr, "field 'tvSmr'", TextView.class);
    target.tvSmrChoose = Utils.findRequiredViewAsType(source, R.id.tv_smr_choose, "field 'tvSmrChoose'", TextView.class);
    target.tvZjlx = Utils.findRequiredViewAsType(source, R.id.tv_zjlx, "field 'tvZjlx'", TextView.class);
    target.tvZjlxChoose = Utils.findRequiredViewAsType(source, R.id.tv_zjlx_choose, "field 'tvZjlxChoose'", TextView.class);
    target.tvZjhm = Utils.findRequiredViewAsType(source, R.id.tv_zjhm, "field 'tvZjhm'", TextView.class);
    // This value view is looked up as an EditText, while the other value views are TextViews.
    target.tvZjhmInput = Utils.findRequiredViewAsType(source, R.id.tv_zjhm_input, "field 'tvZjhmInput'", EditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // Looked up as a plain View with no type check, because the field is declared as View.
    target.viewLpyy = Utils.findRequiredView(source, R.id.view_lpyy, "field 'viewLpyy'");
    target.relLpyy = Utils.findRequiredViewAsType(source, R.id.rel_lpyy, "field 'relLpyy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EvationDetailActivity.AuctionResultAdapter.Viewholder target = this.target;
    // A second unbind() lands here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the object counts as unbound even if a
    // later step throws.
    this.target = null;

    target.tvPmjgCount = null;
    target.tvPmrq = null;
    target.tvPmrqInputOne = null;
    target.tvQpj = null;
    target.tvQpjInput = null;
    target.tvBlj = null;
    target.tvBljInput = null;
    target.tvPmjg = null;
    target.tvPmjgInput = null;
    target.tvLpyy = null;
    target.tvLpyyInput = null;
    target.tvCjj = null;
    target.tvCjjInput = null;
    target.tvSmr = null;
    target.tvSmrChoose = null;
    target.tvZjlx = null;
    target.tvZjlxChoose = null;
    target.tvZjhm = null;
    target.tvZjhmInput = null;
    target.rcvImg = null;
    target.viewLpyy = null;
    target.relLpyy = null;
  }
}
