/*
 * Connects the evaluation-detail activity's view fields to the views in its layout, one field per
 * view id. The constructor looks up every view by id in the given root and stores it on the
 * target, and `unbind` later sets each of those same fields back to null. Construction has to
 * happen after the activity's content view is set, because any missing id makes the lookup throw
 * instead of leaving a null field. `unbind` may run only once per binding instance.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Two-way contract with the activity: the constructor fills each field listed here, and `unbind`
 * clears the same set, so a field added to one block must also be added to the other.
 */
public class EvationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind` runs. Setting it to null is how a second `unbind` call
   * is detected.
   */
  private EvationDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the views are found anywhere in the
   * activity's window hierarchy.
   */
  public EvationDetailActivity_ViewBinding(EvationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Also usable with any root view. Every lookup below is required, so a layout without one of
   * these ids fails here with an exception naming the field.
   */
  public EvationDetailActivity_ViewBinding(EvationDetailActivity target, View source) {
    this.target = target;

    // `findRequiredViewAsType` also casts the found view, so an id whose view is not of the given
    // class fails at bind time rather than on first use.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvPmrq = Utils.findRequiredViewAsType(source, R.id.tv_pmrq, "field 'tvPmrq'", TextView.class);
    target.tvPmrqInput = Utils.findRequiredViewAsType(source, R.id.tv_pmrq_input, "field 'tvPmrqInput'", TextView.class);
    target.tvQpj = Utils.findRequiredViewAsType(source, R.id.tv_qpj, "field 'tvQpj'", TextView.class);
    target.tvQpjInput = Utils.findRequiredViewAsType(source, R.id.tv_qpj_input, "field 'tvQpjInput'", TextView.class);
    target.tvSyqr = Utils.findRequiredViewAsType(source, R.id.tv_syqr, "field 'tvSyqr'", TextView.class);
    target.tvSyqrInput = Utils.findRequiredViewAsType(source, R.id.tv_syqr_input, "field 'tvSyqrInput'", TextView.class);
    target.tvBdwqksm = Utils.findRequiredViewAsType(source, R.id.tv_bdwqksm, "field 'tvBdwqksm'", TextView.class);
    target.tvBdwqksmInput = Utils.findRequiredViewAsType(source, R.id.tv_bdwqksm_input, "field 'tvBdwqksmInput'", TextView.class);
    target.tvKzfs = Utils.findRequiredViewAsType(source, R.id.tv_kzfs, "field 'tvKzfs'", TextView.class);
    target.tvKzfsInput = Utils.findRequiredViewAsType(source, R.id.tv_kzfs_input, "field 'tvKzfsInput'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.tvPgjg = Utils.findRequiredViewAsType(source, R.id.tv_pgjg, "field 'tvPgjg'", TextView.class);
    // This field is bound and cast as a plain TextView, so the layout view only needs to be a
    // TextView or a subclass of it.
    target.etPgjgmc = Utils.findRequiredViewAsType(source, R.id.et_pgjgmc, "field 'etPgjgmc'", TextView.class);
    target.tvXdfs = Utils.findRequiredViewAsType(source, R.id.tv_xdfs, "field 'tvXdfs'", TextView.class);
    target.tvChooseXdfs = Utils.findRequiredViewAsType(source, R.id.tv_choose_xdfs, "field 'tvChooseXdfs'", TextView.class);
    target.tvYspgrq = Utils.findRequiredViewAsType(source, R.id.tv_yspgrq, "field 'tvYspgrq'", TextView.class);
    target.tvPgrq = Utils.findRequiredViewAsType(source, R.id.tv_pgrq, "field 'tvPgrq'", TextView.class);
    target.tvPgfy1 = Utils.findRequiredViewAsType(source, R.id.tv_pgfy1, "field 'tvPgfy1'", TextView.class);
    target.tvPgfy = Utils.findRequiredViewAsType(source, R.id.tv_pgfy, "field 'tvPgfy'", TextView.class);
    target.tvPgwts = Utils.findRequiredViewAsType(source, R.id.tv_pgwts, "field 'tvPgwts'", TextView.class);
    target.rcvTransfer = Utils.findRequiredViewAsType(source, R.id.rcv_transfer, "field 'rcvTransfer'", RecyclerView.class);
    target.lineTransfer = Utils.findRequiredViewAsType(source, R.id.line_transfer, "field 'lineTransfer'", LinearLayout.class);
    target.tvSdpgjgrq = Utils.findRequiredViewAsType(source, R.id.tv_sdpgjgrq, "field 'tvSdpgjgrq'", TextView.class);
    target.etSdpgjgrqInput = Utils.findRequiredViewAsType(source, R.id.et_sdpgjgrq_input, "field 'etSdpgjgrqInput'", TextView.class);
    target.tvPgjgResult = Utils.findRequiredViewAsType(source, R.id.tv_pgjg_result, "field 'tvPgjgResult'", TextView.class);
    target.tvPgj = Utils.findRequiredViewAsType(source, R.id.tv_pgj, "field 'tvPgj'", TextView.class);
    target.tvPgjgsm = Utils.findRequiredViewAsType(source, R.id.tv_pgjgsm, "field 'tvPgjgsm'", TextView.class);
    target.lineEvaresult = Utils.findRequiredViewAsType(source, R.id.line_evaresult, "field 'lineEvaresult'", LinearLayout.class);
    target.rcvPgpmresult = Utils.findRequiredViewAsType(source, R.id.rcv_pgpmresult, "field 'rcvPgpmresult'", RecyclerView.class);
    target.tvCdrq = Utils.findRequiredViewAsType(source, R.id.tv_cdrq, "field 'tvCdrq'", TextView.class);
    target.tvCdrqInput = Utils.findRequiredViewAsType(source, R.id.tv_cdrq_input, "field 'tvCdrqInput'", TextView.class);
    target.tvPmfs = Utils.findRequiredViewAsType(source, R.id.tv_pmfs, "field 'tvPmfs'", TextView.class);
    target.tvInputPmfs = Utils.findRequiredViewAsType(source, R.id.tv_input_pmfs, "field 'tvInputPmfs'", TextView.class);
    target.tvPmjg = Utils.findRequiredViewAsType(source, R.id.tv_pmjg, "field 'tvPmjg'", TextView.class);
    target.tvPmjgInput = Utils.findRequiredViewAsType(source, R.id.tv_pmjg_input, "field 'tvPmjgInput'", TextView.class);
    target.tvLxr = Utils.findRequiredViewAsType(source, R.id.tv_lxr, "field 'tvLxr'", TextView.class);
    target.tvLxrChoose = Utils.findRequiredViewAsType(source, R.id.tv_lxr_choose, "field 'tvLxrChoose'", TextView.class);
    target.tvLxdh = Utils.findRequiredViewAsType(source, R.id.tv_lxdh, "field 'tvLxdh'", TextView.class);
    target.tvLxdhChoose = Utils.findRequiredViewAsType(source, R.id.tv_lxdh_choose, "field 'tvLxdhChoose'", TextView.class);
    target.tvGgrq = Utils.findRequiredViewAsType(source, R.id.tv_ggrq, "field 'tvGgrq'", TextView.class);
    target.tvGgrqText = Utils.findRequiredViewAsType(source, R.id.tv_ggrq_text, "field 'tvGgrqText'", TextView.class);
    target.rcvImgAnn = Utils.findRequiredViewAsType(source, R.id.rcv_img_ann, "field 'rcvImgAnn'", RecyclerView.class);
    target.lineAnn = Utils.findRequiredViewAsType(source, R.id.line_ann, "field 'lineAnn'", LinearLayout.class);
    target.recAcction = Utils.findRequiredViewAsType(source, R.id.rec_acction, "field 'recAcction'", RecyclerView.class);
    target.tvPgjieguoPgjg = Utils.findRequiredViewAsType(source, R.id.tv_pgjieguo_pgjg, "field 'tvPgjieguoPgjg'", TextView.class);
    target.tvXdpgjj = Utils.findRequiredViewAsType(source, R.id.tv_xdpgjj, "field 'tvXdpgjj'", TextView.class);
    target.tvPgjgsmOne = Utils.findRequiredViewAsType(source, R.id.tv_pgjgsm_one, "field 'tvPgjgsmOne'", TextView.class);
    target.tvCdws = Utils.findRequiredViewAsType(source, R.id.tv_cdws, "field 'tvCdws'", TextView.class);
    target.rcvCdws = Utils.findRequiredViewAsType(source, R.id.rcv_cdws, "field 'rcvCdws'", RecyclerView.class);
    target.relCdws = Utils.findRequiredViewAsType(source, R.id.rel_cdws, "field 'relCdws'", RelativeLayout.class);
    // Only this field is bound without a type check, because it is held as a plain View.
    target.view_cdws = Utils.findRequiredView(source, R.id.view_cdws, "field 'view_cdws'");
  }

  /**
   * Releases the view references so the activity no longer points at views of a destroyed layout.
   */
  @Override
  public void unbind() {
    EvationDetailActivity target = this.target;
    // A second `unbind` finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the local copy above is what the
    // assignments below use.
    this.target = null;

    target.topview = null;
    target.tvPmrq = null;
    target.tvPmrqInput = null;
    target.tvQpj = null;
    target.tvQpjInput = null;
    target.tvSyqr = null;
    target.tvSyqrInput = null;
    target.tvBdwqksm = null;
    target.tvBdwqksmInput = null;
    target.tvKzfs = null;
    target.tvKzfsInput = null;
    target.rcvImg = null;
    target.tvPgjg = null;
    target.etPgjgmc = null;
    target.tvXdfs = null;
    target.tvChooseXdfs = null;
    target.tvYspgrq = null;
    target.tvPgrq = null;
    target.tvPgfy1 = null;
    target.tvPgfy = null;
    target.tvPgwts = null;
    target.rcvTransfer = null;
    target.lineTransfer = null;
    target.tvSdpgjgrq = null;
    target.etSdpgjgrqInput = null;
    target.tvPgjgResult = null;
    target.tvPgj = null;
    target.tvPgjgsm = null;
    target.lineEvaresult = null;
    target.rcvPgpmresult = null;
    target.tvCdrq = null;
    target.tvCdrqInput = null;
    target.tvPmfs = null;
    target.tvInputPmfs = null;
    target.tvPmjg = null;
    target.tvPmjgInput = null;
    target.tvLxr = null;
    target.tvLxrChoose = null;
    target.tvLxdh = null;
    target.tvLxdhChoose = null;
    target.tvGgrq = null;
    target.tvGgrqText = null;
    target.rcvImgAnn = null;
    target.lineAnn = null;
    target.recAcction = null;
    target.tvPgjieguoPgjg = null;
    target.tvXdpgjj = null;
    target.tvPgjgsmOne = null;
    target.tvCdws = null;
    target.rcvCdws = null;
    target.relCdws = null;
    target.view_cdws = null;
  }
}
