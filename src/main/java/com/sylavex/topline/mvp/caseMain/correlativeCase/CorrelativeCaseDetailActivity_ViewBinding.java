/*
 * Binds the activity's annotated fields to views in its layout and releases them again. The
 * constructor looks up each view by id under the given root, casts it to the field's type and
 * assigns it. It also attaches a debounced click listener to tv_case_develop that calls
 * onCaseDevelopClicked. unbind nulls every field and removes that listener, and works only once: a
 * second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CorrelativeCaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private CorrelativeCaseDetailActivity target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View caseDevelopView;

  public CorrelativeCaseDetailActivity_ViewBinding(CorrelativeCaseDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CorrelativeCaseDetailActivity_ViewBinding(final CorrelativeCaseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout or
    // the view has another type, so a layout change that drops or retypes one of these views fails
    // here at bind time.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Looked up once and used both for the field and as the click source; the description names
    // both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_case_develop, "field 'tvCaseDevelop' and method 'onCaseDevelopClicked'");
    target.tvCaseDevelop = Utils.castView(view, R.id.tv_case_develop, "field 'tvCaseDevelop'", TextView.class);
    caseDevelopView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps start CaseDevelopActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCaseDevelopClicked();
      }
    });
    target.tvDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_date_title, "field 'tvDateTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAhTitle = Utils.findRequiredViewAsType(source, R.id.tv_ah_title, "field 'tvAhTitle'", TextView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvCaseTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_type_title, "field 'tvCaseTypeTitle'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.tvCaseReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_reason_title, "field 'tvCaseReasonTitle'", TextView.class);
    target.tvCaseReason = Utils.findRequiredViewAsType(source, R.id.tv_case_reason, "field 'tvCaseReason'", TextView.class);
    target.tvTypeOfTargetTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_of_target_title, "field 'tvTypeOfTargetTitle'", TextView.class);
    target.tvTypeOfTarget = Utils.findRequiredViewAsType(source, R.id.tv_type_of_target, "field 'tvTypeOfTarget'", TextView.class);
    target.tvTypeOfCountTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_of_count_title, "field 'tvTypeOfCountTitle'", TextView.class);
    target.tvTypeOfCount = Utils.findRequiredViewAsType(source, R.id.tv_type_of_count, "field 'tvTypeOfCount'", TextView.class);
    target.tvSqzxzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_sqzxze_title, "field 'tvSqzxzeTitle'", TextView.class);
    target.tvSqzxze = Utils.findRequiredViewAsType(source, R.id.tv_sqzxze, "field 'tvSqzxze'", TextView.class);
    target.tvZxdwzeTitle = Utils.findRequiredViewAsType(source, R.id.tv_zxdwze_title, "field 'tvZxdwzeTitle'", TextView.class);
    target.tvZxdwze = Utils.findRequiredViewAsType(source, R.id.tv_zxdwze, "field 'tvZxdwze'", TextView.class);
    target.tvZxrTitle = Utils.findRequiredViewAsType(source, R.id.tv_zxr_title, "field 'tvZxrTitle'", TextView.class);
    target.tvZxr = Utils.findRequiredViewAsType(source, R.id.tv_zxr, "field 'tvZxr'", TextView.class);
    target.tvBzxrTitle = Utils.findRequiredViewAsType(source, R.id.tv_bzxr_title, "field 'tvBzxrTitle'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.tvFyTitle = Utils.findRequiredViewAsType(source, R.id.tv_fy_title, "field 'tvFyTitle'", TextView.class);
    target.tvFy = Utils.findRequiredViewAsType(source, R.id.tv_fy, "field 'tvFy'", TextView.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvFinishDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_date_title, "field 'tvFinishDateTitle'", TextView.class);
    target.tvFinishDate = Utils.findRequiredViewAsType(source, R.id.tv_finish_date, "field 'tvFinishDate'", TextView.class);
    target.tvZbsy = Utils.findRequiredViewAsType(source, R.id.tv_zbsy, "field 'tvZbsy'", TextView.class);
  }

  @Override
  public void unbind() {
    CorrelativeCaseDetailActivity target = this.target;
    // Guards against a second unbind; the activity calls it once, from onDestroy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's late network callback find tvDate null and skip
    // writing to views.
    target.topview = null;
    target.name = null;
    target.tvCaseDevelop = null;
    target.tvDateTitle = null;
    target.tvDate = null;
    target.tvAhTitle = null;
    target.tvAh = null;
    target.tvCaseTypeTitle = null;
    target.tvCaseType = null;
    target.tvCaseReasonTitle = null;
    target.tvCaseReason = null;
    target.tvTypeOfTargetTitle = null;
    target.tvTypeOfTarget = null;
    target.tvTypeOfCountTitle = null;
    target.tvTypeOfCount = null;
    target.tvSqzxzeTitle = null;
    target.tvSqzxze = null;
    target.tvZxdwzeTitle = null;
    target.tvZxdwze = null;
    target.tvZxrTitle = null;
    target.tvZxr = null;
    target.tvBzxrTitle = null;
    target.tvBzxr = null;
    target.tvFyTitle = null;
    target.tvFy = null;
    target.tvCbrTitle = null;
    target.tvCbr = null;
    target.tvFinishDateTitle = null;
    target.tvFinishDate = null;
    target.tvZbsy = null;

    // Removes the listener so the released view no longer reaches the activity through it.
    caseDevelopView.setOnClickListener(null);
    caseDevelopView = null;
  }
}
