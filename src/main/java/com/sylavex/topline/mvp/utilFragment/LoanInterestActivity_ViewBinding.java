/*
 * Connects LoanInterestActivity to its layout. It finds each annotated view by id under a source
 * view and stores it in the matching field. Five of those views, the two mode icons, both date
 * fields and the calculate button, get click listeners that forward to onViewClicked. The
 * constructor must run before any of the activity's handlers touch its fields. unbind reverses the
 * work: it nulls every field and detaches the listeners, and it accepts only one call.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LoanInterestActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. unbind uses it to detect a second call.
   */
  private LoanInterestActivity target;

  /**
   * This field and the four below hold the clickable views, so unbind can remove their listeners
   * after the activity's fields are cleared.
   */
  private View view7f0903a3;

  private View view7f0903a1;

  private View view7f090b9f;

  private View view7f090ba0;

  private View view7f090a99;

  @UiThread
  public LoanInterestActivity_ViewBinding(LoanInterestActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanInterestActivity_ViewBinding(final LoanInterestActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view by id and casts it to the given type. The quoted text names the field in the
    // error raised when the id is absent or the type does not match.
    target.tvInterestlSum = Utils.findRequiredViewAsType(source, R.id.tv_interest_sum, "field 'tvInterestlSum'", TextView.class);
    target.etCapitalSum = Utils.findRequiredViewAsType(source, R.id.et_capital_sum, "field 'etCapitalSum'", EditText.class);
    // Views that also take clicks are found first and cast second, so the same View object can be
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.im_bank_base, "field 'imBankBase' and method 'onViewClicked'");
    target.imBankBase = Utils.castView(view, R.id.im_bank_base, "field 'imBankBase'", ImageView.class);
    view7f0903a3 = view;
    // The debouncing listener drops rapid repeat clicks and passes each accepted click to
    // onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBankBase = Utils.findRequiredViewAsType(source, R.id.lay_bank_base, "field 'layBankBase'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_appoint, "field 'imAppoint' and method 'onViewClicked'");
    target.imAppoint = Utils.castView(view, R.id.im_appoint, "field 'imAppoint'", ImageView.class);
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spLoanTime = Utils.findRequiredViewAsType(source, R.id.sp_loan_time, "field 'spLoanTime'", Spinner.class);
    target.layLoanTime = Utils.findRequiredViewAsType(source, R.id.lay_loan_time, "field 'layLoanTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data_begin, "field 'tvDataBegin' and method 'onViewClicked'");
    target.tvDataBegin = Utils.castView(view, R.id.tv_data_begin, "field 'tvDataBegin'", TextView.class);
    view7f090b9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_end, "field 'tvDataEnd' and method 'onViewClicked'");
    target.tvDataEnd = Utils.castView(view, R.id.tv_data_end, "field 'tvDataEnd'", TextView.class);
    view7f090ba0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoanRate = Utils.findRequiredViewAsType(source, R.id.et_loan_rate, "field 'etLoanRate'", EditText.class);
    target.layLoanRateAppoint = Utils.findRequiredViewAsType(source, R.id.lay_loan_rate_appoint, "field 'layLoanRateAppoint'", RelativeLayout.class);
    target.tvLoanRate = Utils.findRequiredViewAsType(source, R.id.tv_loan_rate, "field 'tvLoanRate'", TextView.class);
    target.layLoanRateBank = Utils.findRequiredViewAsType(source, R.id.lay_loan_rate_bank, "field 'layLoanRateBank'", RelativeLayout.class);
    target.spLoanRateMultiple = Utils.findRequiredViewAsType(source, R.id.sp_loan_rate_multiple, "field 'spLoanRateMultiple'", Spinner.class);
    target.layLoanRateMultiple = Utils.findRequiredViewAsType(source, R.id.lay_loan_rate_multiple, "field 'layLoanRateMultiple'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onViewClicked'");
    target.tvAccount = Utils.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view7f090a99 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ll_calculate_detail = Utils.findRequiredViewAsType(source, R.id.ll_calculate_detail, "field 'll_calculate_detail'", LinearLayout.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    target.tv_com = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tv_com'", TextView.class);
    // The view with id tv_loan_time is stored in the activity's textView field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'textView'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.rlt_calculation_all = Utils.findRequiredViewAsType(source, R.id.rlt_calculation_all, "field 'rlt_calculation_all'", LinearLayout.class);
    target.rv_calculation_all = Utils.findRequiredViewAsType(source, R.id.rv_calculation_all, "field 'rv_calculation_all'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanInterestActivity target = this.target;
    // Reading target into a local and nulling the field first makes any later call fail instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInterestlSum = null;
    target.etCapitalSum = null;
    target.imBankBase = null;
    target.layBankBase = null;
    target.imAppoint = null;
    target.spLoanTime = null;
    target.layLoanTime = null;
    target.tvDataBegin = null;
    target.tvDataEnd = null;
    target.etLoanRate = null;
    target.layLoanRateAppoint = null;
    target.tvLoanRate = null;
    target.layLoanRateBank = null;
    target.spLoanRateMultiple = null;
    target.layLoanRateMultiple = null;
    target.tvAccount = null;
    target.topView = null;
    target.ll_calculate_detail = null;
    target.tv_value = null;
    target.tv_days = null;
    target.tv_com = null;
    target.textView = null;
    target.tv_total = null;
    target.rlt_calculation_all = null;
    target.rv_calculation_all = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f090b9f.setOnClickListener(null);
    view7f090b9f = null;
    view7f090ba0.setOnClickListener(null);
    view7f090ba0 = null;
    view7f090a99.setOnClickListener(null);
    view7f090a99 = null;
  }
}
