/*
 * Links each view field of the activity to its view in the layout, and clears those links again.
 * The constructor looks up every id under a root view, casts the result and assigns it to the
 * matching field. unbind nulls the same seventeen fields and forgets the activity, so it can
 * succeed only once.
 */
package com.sylavex.topline.zhixing110;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class Zhixing110AlreadydealtwithActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here marks the bindings as already cleared.
   */
  private Zhixing110AlreadydealtwithActivity target;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public Zhixing110AlreadydealtwithActivity_ViewBinding(Zhixing110AlreadydealtwithActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Zhixing110AlreadydealtwithActivity_ViewBinding(Zhixing110AlreadydealtwithActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing or the view has a different type; the
    // quoted field description is used in that exception's message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvLdlx = Utils.findRequiredViewAsType(source, R.id.tv_ldlx, "field 'tvLdlx'", TextView.class);
    target.tvLdsj = Utils.findRequiredViewAsType(source, R.id.tv_ldsj, "field 'tvLdsj'", TextView.class);
    target.tvGldsr = Utils.findRequiredViewAsType(source, R.id.tv_gldsr, "field 'tvGldsr'", TextView.class);
    target.tvSflx = Utils.findRequiredViewAsType(source, R.id.tv_sflx, "field 'tvSflx'", TextView.class);
    target.tvZbr = Utils.findRequiredViewAsType(source, R.id.tv_zbr, "field 'tvZbr'", TextView.class);
    target.tvBlsj = Utils.findRequiredViewAsType(source, R.id.tv_blsj, "field 'tvBlsj'", TextView.class);
    target.recycleFujian = Utils.findRequiredViewAsType(source, R.id.recycle_fujian, "field 'recycleFujian'", RecyclerView.class);
    target.tvFjsm = Utils.findRequiredViewAsType(source, R.id.tv_fjsm, "field 'tvFjsm'", TextView.class);
    target.etPj = Utils.findRequiredViewAsType(source, R.id.et_pj, "field 'etPj'", EditText.class);
    target.tvPjtijiao = Utils.findRequiredViewAsType(source, R.id.tv_pjtijiao, "field 'tvPjtijiao'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ebChaping = Utils.findRequiredViewAsType(source, R.id.eb_chaping, "field 'ebChaping'", RadioButton.class);
    target.ebZhongping = Utils.findRequiredViewAsType(source, R.id.eb_zhongping, "field 'ebZhongping'", RadioButton.class);
    target.ebHaoping = Utils.findRequiredViewAsType(source, R.id.eb_haoping, "field 'ebHaoping'", RadioButton.class);
    target.llPj = Utils.findRequiredViewAsType(source, R.id.ll_pj, "field 'llPj'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be reset through it
    // below.
    Zhixing110AlreadydealtwithActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the view tree be released even if the activity object is
    // still referenced.
    target.topview = null;
    target.tvAh = null;
    target.tvLdlx = null;
    target.tvLdsj = null;
    target.tvGldsr = null;
    target.tvSflx = null;
    target.tvZbr = null;
    target.tvBlsj = null;
    target.recycleFujian = null;
    target.tvFjsm = null;
    target.etPj = null;
    target.tvPjtijiao = null;
    target.tvTitle = null;
    target.ebChaping = null;
    target.ebZhongping = null;
    target.ebHaoping = null;
    target.llPj = null;
  }
}
