/*
 * Binds the activity's view fields to the views with matching ids under a root view, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root and
 * delegates to the two-argument one. Each lookup goes through the required-view helpers, which
 * fail with the quoted field name when the id is missing or the view has a different type.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddReportActivity_ViewBinding implements Unbinder {
  private AddReportActivity target;

  public AddReportActivity_ViewBinding(AddReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReportActivity_ViewBinding(AddReportActivity target, View source) {
    this.target = target;

    // Every annotated field is assigned here, so the activity may use them right after binding;
    // the layout must contain all these ids.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvTextNum'", TextView.class);
    target.etNoteContent = Utils.findRequiredViewAsType(source, R.id.et_note_content, "field 'etNoteContent'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    // view and viewSecond are declared as plain View, so they are looked up without a type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvClueState = Utils.findRequiredViewAsType(source, R.id.tv_clue_state, "field 'tvClueState'", TextView.class);
    target.rvStateSelect = Utils.findRequiredViewAsType(source, R.id.rv_state_select, "field 'rvStateSelect'", RelativeLayout.class);
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tvDocument'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.tvClueStateSecond = Utils.findRequiredViewAsType(source, R.id.tv_clue_state_second, "field 'tvClueStateSecond'", TextView.class);
    target.rvStateSelectSecond = Utils.findRequiredViewAsType(source, R.id.rv_state_select_second, "field 'rvStateSelectSecond'", RelativeLayout.class);
    target.llSelectSecond = Utils.findRequiredViewAsType(source, R.id.ll_select_second, "field 'llSelectSecond'", LinearLayout.class);
    target.rlNum = Utils.findRequiredViewAsType(source, R.id.rl_num, "field 'rlNum'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddReportActivity target = this.target;
    // A second unbind throws, because target is nulled after the first. Nulling each field drops
    // the activity's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTextNum = null;
    target.etNoteContent = null;
    target.tvSave = null;
    target.etPhone = null;
    target.llPhone = null;
    target.view = null;
    target.tvClueState = null;
    target.rvStateSelect = null;
    target.tvDocument = null;
    target.llSelect = null;
    target.viewSecond = null;
    target.tvClueStateSecond = null;
    target.rvStateSelectSecond = null;
    target.llSelectSecond = null;
    target.rlNum = null;
  }
}
