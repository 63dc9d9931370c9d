/*
 * Binds the views of Zhixing110TodealwithActivity through ButterKnife. Construction looks up ten
 * views by resource id under a root view and stores them in the activity's fields, and unbind
 * later sets all those fields back to null. The binding must be built after the activity's layout
 * is set, because each lookup needs its view to exist with the declared type. Calling unbind a
 * second time throws.
 */
package com.sylavex.topline.zhixing110;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class Zhixing110TodealwithActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private Zhixing110TodealwithActivity target;

  public Zhixing110TodealwithActivity_ViewBinding(Zhixing110TodealwithActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public Zhixing110TodealwithActivity_ViewBinding(Zhixing110TodealwithActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is missing or the view has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvShangchuang = Utils.findRequiredViewAsType(source, R.id.tv_shangchuang, "field 'tvShangchuang'", TextView.class);
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvLdlx = Utils.findRequiredViewAsType(source, R.id.tv_ldlx, "field 'tvLdlx'", TextView.class);
    target.tvLdsj = Utils.findRequiredViewAsType(source, R.id.tv_ldsj, "field 'tvLdsj'", TextView.class);
    target.tvZxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);
    target.llXingfang = Utils.findRequiredViewAsType(source, R.id.ll_xingfang, "field 'llXingfang'", LinearLayout.class);
    target.recycleXfcl = Utils.findRequiredViewAsType(source, R.id.recycle_xfcl, "field 'recycleXfcl'", RecyclerView.class);
    target.tvWeitijiao = Utils.findRequiredViewAsType(source, R.id.tv_weitijiao, "field 'tvWeitijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    Zhixing110TodealwithActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above rejects any later call.
    this.target = null;

    target.topview = null;
    target.tvShangchuang = null;
    target.rec = null;
    target.tvAh = null;
    target.tvLdlx = null;
    target.tvLdsj = null;
    target.tvZxr = null;
    target.llXingfang = null;
    target.recycleXfcl = null;
    target.tvWeitijiao = null;
  }
}
