/*
 * ButterKnife binding for AddMessageActivity, which ButterKnife.bind(this) in onCreate builds. The
 * constructor looks up each @BindView id in the source view, which is the activity's decor view by
 * default, and writes the result to the matching field. findRequiredView and
 * findRequiredViewAsType throw when an id is missing or has the wrong type, so layout changes must
 * keep these ids. unbind nulls every field and can run only once.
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

public class AddMessageActivity_ViewBinding implements Unbinder {
  private AddMessageActivity target;

  public AddMessageActivity_ViewBinding(AddMessageActivity target) {
    // Delegates to the two-argument constructor, using the window's decor view as the root for
    // every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddMessageActivity_ViewBinding(AddMessageActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // The plain View field needs no cast, so it uses findRequiredView rather than the typed
    // variant.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvClueState = Utils.findRequiredViewAsType(source, R.id.tv_clue_state, "field 'tvClueState'", TextView.class);
    target.rvStateSelect = Utils.findRequiredViewAsType(source, R.id.rv_state_select, "field 'rvStateSelect'", RelativeLayout.class);
    target.tvDocument = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tvDocument'", TextView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddMessageActivity target = this.target;
    // Clearing target first means a second unbind call finds null and throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etPhone = null;
    target.tvNum = null;
    target.etMessage = null;
    target.tvOk = null;
    target.view = null;
    target.tvClueState = null;
    target.rvStateSelect = null;
    target.tvDocument = null;
    target.llSelect = null;
  }
}
