/*
 * Connects each view field of EvaluationListAdapter.ViewHolder to a child of an inflated row view,
 * and clears those fields again on unbind. The constructor looks every field up by resource id
 * with Butter Knife's Utils.findRequiredViewAsType, so the row layout must contain each id with a
 * matching view type. unbind reverses the constructor field by field, and it may run only once per
 * binding.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class EvaluationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, which is how a second unbind is detected.
   */
  private EvaluationListAdapter.ViewHolder target;

  public EvaluationListAdapter$ViewHolder_ViewBinding(EvaluationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes a field description that Butter Knife uses in its error message if the id
    // is missing or the view has a different type.
    target.textTitleType = Utils.findRequiredViewAsType(source, R.id.text_title_type, "field 'textTitleType'", TextView.class);
    target.delUpdate = Utils.findRequiredViewAsType(source, R.id.del_update, "field 'delUpdate'", ImageView.class);
    target.imgDel = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'imgDel'", ImageView.class);
    target.textElaName = Utils.findRequiredViewAsType(source, R.id.text_ela_name, "field 'textElaName'", TextView.class);
    target.textSelaFor = Utils.findRequiredViewAsType(source, R.id.text_sela_for, "field 'textSelaFor'", TextView.class);
    target.textElaControlType = Utils.findRequiredViewAsType(source, R.id.text_ela_control_type, "field 'textElaControlType'", TextView.class);
    target.textElaPrice = Utils.findRequiredViewAsType(source, R.id.text_ela_price, "field 'textElaPrice'", TextView.class);
    target.textPayPrice = Utils.findRequiredViewAsType(source, R.id.text_pay_price, "field 'textPayPrice'", TextView.class);
    target.relImage = Utils.findRequiredViewAsType(source, R.id.rel_image, "field 'relImage'", RecyclerView.class);
    target.yspg = Utils.findRequiredViewAsType(source, R.id.yspg, "field 'yspg'", TextView.class);
    target.pgjg = Utils.findRequiredViewAsType(source, R.id.pgjg, "field 'pgjg'", TextView.class);
    target.pmgg = Utils.findRequiredViewAsType(source, R.id.pmgg, "field 'pmgg'", TextView.class);
    target.pmjg = Utils.findRequiredViewAsType(source, R.id.pmjg, "field 'pmjg'", TextView.class);
    target.ll_pgpm = Utils.findRequiredViewAsType(source, R.id.ll_pgpm, "field 'll_pgpm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EvaluationListAdapter.ViewHolder target = this.target;
    // A second call finds target already cleared by the first call and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.textTitleType = null;
    target.delUpdate = null;
    target.imgDel = null;
    target.textElaName = null;
    target.textSelaFor = null;
    target.textElaControlType = null;
    target.textElaPrice = null;
    target.textPayPrice = null;
    target.relImage = null;
    target.yspg = null;
    target.pgjg = null;
    target.pmgg = null;
    target.pmjg = null;
    target.ll_pgpm = null;
  }
}
