/*
 * Connects SurveyAdapter.Viewholder to its row view. The constructor looks up the four text views
 * and the chain icon in the row view and assigns them to the holder's fields. unbind clears those
 * fields and drops the holder reference, so each binding can be released only once.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class SurveyAdapter$Viewholder_ViewBinding implements Unbinder {
  private SurveyAdapter.Viewholder target;

  /**
   * Each lookup is required: if a view ID is missing from the row layout, the lookup fails at once
   * rather than leaving a null field.
   */
  public SurveyAdapter$Viewholder_ViewBinding(SurveyAdapter.Viewholder target, View source) {
    this.target = target;

    target.textSurDate = Utils.findRequiredViewAsType(source, R.id.text_sur_date, "field 'textSurDate'", TextView.class);
    target.textSurPerson = Utils.findRequiredViewAsType(source, R.id.text_sur_person, "field 'textSurPerson'", TextView.class);
    target.textSurType = Utils.findRequiredViewAsType(source, R.id.text_sur_type, "field 'textSurType'", TextView.class);
    target.textSurBePerson = Utils.findRequiredViewAsType(source, R.id.text_sur_be_person, "field 'textSurBePerson'", TextView.class);
    target.ivChain = Utils.findRequiredViewAsType(source, R.id.iv_chain, "field 'ivChain'", ImageView.class);
  }

  @Override
  public void unbind() {
    SurveyAdapter.Viewholder target = this.target;
    // A second unbind call finds target already null and throws, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSurDate = null;
    target.textSurPerson = null;
    target.textSurType = null;
    target.textSurBePerson = null;
    target.ivChain = null;
  }
}
