/*
 * Binds the detail screen's views onto the activity's fields by looking each one up by id in a
 * source view and casting it, and clears them again on unbind. Construction must happen after the
 * activity's layout is set, because every lookup is required and throws when an id is missing.
 * unbind may be called only once.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class MyCaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private MyCaseDetailActivity target;

  public MyCaseDetailActivity_ViewBinding(MyCaseDetailActivity target) {
    // Uses the activity's window decor view as the lookup root, so any view anywhere in the
    // window's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCaseDetailActivity_ViewBinding(MyCaseDetailActivity target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class; the quoted text
    // only names the field in the exception thrown when the view is missing or has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvAnhao = Utils.findRequiredViewAsType(source, R.id.tv_anhao, "field 'tvAnhao'", TextView.class);
    target.caseType = Utils.findRequiredViewAsType(source, R.id.case_type, "field 'caseType'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.tvSqrText = Utils.findRequiredViewAsType(source, R.id.tv_sqr_text, "field 'tvSqrText'", TextView.class);
    target.llCaseSqr = Utils.findRequiredViewAsType(source, R.id.ll_case_sqr, "field 'llCaseSqr'", LinearLayout.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.tvBzxrText = Utils.findRequiredViewAsType(source, R.id.tv_bzxr_text, "field 'tvBzxrText'", TextView.class);
    target.llCaseBzxr = Utils.findRequiredViewAsType(source, R.id.ll_case_bzxr, "field 'llCaseBzxr'", LinearLayout.class);
    target.tvUndertaker = Utils.findRequiredViewAsType(source, R.id.tv_undertaker, "field 'tvUndertaker'", TextView.class);
    target.caseReason = Utils.findRequiredViewAsType(source, R.id.case_reason, "field 'caseReason'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.implementationBase = Utils.findRequiredViewAsType(source, R.id.implementation_base, "field 'implementationBase'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.executionPhase = Utils.findRequiredViewAsType(source, R.id.execution_phase, "field 'executionPhase'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still has the
    // activity to work on.
    MyCaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the binding no longer points at any of the activity's views.
    target.topView = null;
    target.tvAnhao = null;
    target.caseType = null;
    target.tvSqr = null;
    target.tvSqrText = null;
    target.llCaseSqr = null;
    target.tvBzxr = null;
    target.tvBzxrText = null;
    target.llCaseBzxr = null;
    target.tvUndertaker = null;
    target.caseReason = null;
    target.tvTag = null;
    target.implementationBase = null;
    target.money = null;
    target.executionPhase = null;
  }
}
