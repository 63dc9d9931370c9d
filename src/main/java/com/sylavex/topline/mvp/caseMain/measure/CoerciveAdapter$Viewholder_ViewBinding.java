/*
 * Connects the six view fields of CoerciveAdapter.Viewholder to the views with matching ids in an
 * item row, and later clears them. The constructor looks up each view under source and casts it to
 * the field's type. If a required view is absent or of the wrong type, the error raised names the
 * field given in quotes.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class CoerciveAdapter$Viewholder_ViewBinding implements Unbinder {
  private CoerciveAdapter.Viewholder target;

  public CoerciveAdapter$Viewholder_ViewBinding(CoerciveAdapter.Viewholder target, View source) {
    this.target = target;

    target.textCoercive = Utils.findRequiredViewAsType(source, R.id.text_coercive, "field 'textCoercive'", TextView.class);
    target.textCoercivePerson = Utils.findRequiredViewAsType(source, R.id.text_coercive_person, "field 'textCoercivePerson'", TextView.class);
    target.textCoerciveMoney = Utils.findRequiredViewAsType(source, R.id.text_coercive_money, "field 'textCoerciveMoney'", TextView.class);
    target.textCoreciveDate = Utils.findRequiredViewAsType(source, R.id.text_corecive_date, "field 'textCoreciveDate'", TextView.class);
    target.textCoreciveReason = Utils.findRequiredViewAsType(source, R.id.text_corecive_reason, "field 'textCoreciveReason'", TextView.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbind may run once per binding: the target is cleared before its fields, so a second call
    // throws instead of clearing again.
    CoerciveAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCoercive = null;
    target.textCoercivePerson = null;
    target.textCoerciveMoney = null;
    target.textCoreciveDate = null;
    target.textCoreciveReason = null;
    target.ivChain = null;
  }
}
