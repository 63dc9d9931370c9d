/*
 * Connects views in a DelayInterestActivity layout to the activity's fields and sends clicks on
 * six of them to the activity's onViewClicked method. The one-argument constructor passes the
 * window's decor view to the two-argument one, which does the lookups. It also keeps each
 * clickable view in its own field so unbind can detach the listeners later. unbind clears the
 * activity's fields and listeners; it may run only once, because the target reference it depends
 * on is nulled first.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class DelayInterestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as already cleared.
   */
  private DelayInterestActivity target;

  /**
   * These six fields hold the views that received listeners, so unbind can remove the listeners,
   * including from layouts that have no field on the activity.
   */
  private View viewTvDataBegin;

  private View viewTvDataEnd;

  private View viewLayDay;

  private View viewLayMonth;

  private View viewLayYear;

  private View viewTvAccount;

  public DelayInterestActivity_ViewBinding(DelayInterestActivity target) {
    // The decor view is the window's root, so every view in the activity's layout is reachable;
    // the content must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DelayInterestActivity_ViewBinding(final DelayInterestActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the id is absent or the view is not of the requested
    // class.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvOrdinaryDebtInterest = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_debt_interest, "field 'tvOrdinaryDebtInterest'", TextView.class);
    target.tvMultipleDeptInterest = Utils.findRequiredViewAsType(source, R.id.tv_multiple_dept_interest, "field 'tvMultipleDeptInterest'", TextView.class);
    target.tvDelayDeptInterest = Utils.findRequiredViewAsType(source, R.id.tv_delay_dept_interest, "field 'tvDelayDeptInterest'", TextView.class);
    target.etCapitalDeptSum = Utils.findRequiredViewAsType(source, R.id.et_capital_dept_sum, "field 'etCapitalDeptSum'", EditText.class);
    target.etCapitalNormalPerform = Utils.findRequiredViewAsType(source, R.id.et_capital_normal_perform, "field 'etCapitalNormalPerform'", EditText.class);
    target.imDay = Utils.findRequiredViewAsType(source, R.id.im_day, "field 'imDay'", ImageView.class);
    target.imMonth = Utils.findRequiredViewAsType(source, R.id.im_month, "field 'imMonth'", ImageView.class);
    target.imYear = Utils.findRequiredViewAsType(source, R.id.im_year, "field 'imYear'", ImageView.class);
    // The view is looked up once as a plain View and then cast, because it fills a field and also
    // gets a listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_data_begin, "field 'tvDataBegin' and method 'onViewClicked'");
    target.tvDataBegin = Utils.castView(view, R.id.tv_data_begin, "field 'tvDataBegin'", TextView.class);
    viewTvDataBegin = view;
    // The debouncing base class ignores further clicks until the main thread re-enables them, so a
    // fast double tap calls the handler once. All six listeners call the same handler, which has
    // to tell sources apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_end, "field 'tvDataEnd' and method 'onViewClicked'");
    target.tvDataEnd = Utils.castView(view, R.id.tv_data_end, "field 'tvDataEnd'", TextView.class);
    viewTvDataEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAppointInterestRate = Utils.findRequiredViewAsType(source, R.id.et_appoint_interest_rate, "field 'etAppointInterestRate'", EditText.class);
    // This layout is bound only for its click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.lay_day, "method 'onViewClicked'");
    viewLayDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_month, "method 'onViewClicked'");
    viewLayMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_year, "method 'onViewClicked'");
    viewLayYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account, "method 'onViewClicked'");
    viewTvAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DelayInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check above.
    this.target = null;

    target.topView = null;
    target.tvOrdinaryDebtInterest = null;
    target.tvMultipleDeptInterest = null;
    target.tvDelayDeptInterest = null;
    target.etCapitalDeptSum = null;
    target.etCapitalNormalPerform = null;
    target.imDay = null;
    target.imMonth = null;
    target.imYear = null;
    target.tvDataBegin = null;
    target.tvDataEnd = null;
    target.etAppointInterestRate = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    viewTvDataBegin.setOnClickListener(null);
    viewTvDataBegin = null;
    viewTvDataEnd.setOnClickListener(null);
    viewTvDataEnd = null;
    viewLayDay.setOnClickListener(null);
    viewLayDay = null;
    viewLayMonth.setOnClickListener(null);
    viewLayMonth = null;
    viewLayYear.setOnClickListener(null);
    viewLayYear = null;
    viewTvAccount.setOnClickListener(null);
    viewTvAccount = null;
  }
}
