/*
 * Connects TakeChargesActivity's annotated fields to views in its layout and routes clicks on the
 * two tabs and the count button to onViewClicked. The constructor has to run after the layout is
 * set, because each required lookup throws if its id is not found. unbind reverses the work: it
 * clears the activity's fields, removes the three listeners and drops its own references. It may
 * run only once.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class TakeChargesActivity_ViewBinding implements Unbinder {
  private TakeChargesActivity target;

  /**
   * Keeps the tv_money_pay view so unbind can remove its click listener after the activity's field
   * has been nulled. The next two fields do the same for tv_no_money_pay and bt_count.
   */
  private View view7f090cd1;

  private View view7f090cfa;

  private View view7f090121;

  public TakeChargesActivity_ViewBinding(TakeChargesActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public TakeChargesActivity_ViewBinding(final TakeChargesActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // Looked up once as a plain View and then cast. The same reference serves the activity field,
    // the saved holder and the listener.
    view = Utils.findRequiredView(source, R.id.tv_money_pay, "field 'tvMoneyPay' and method 'onViewClicked'");
    target.tvMoneyPay = Utils.castView(view, R.id.tv_money_pay, "field 'tvMoneyPay'", TextView.class);
    view7f090cd1 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable has run on the
    // main thread, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_money_pay, "field 'tvNoMoneyPay' and method 'onViewClicked'");
    target.tvNoMoneyPay = Utils.castView(view, R.id.tv_no_money_pay, "field 'tvNoMoneyPay'", TextView.class);
    view7f090cfa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etTakeAccount = Utils.findRequiredViewAsType(source, R.id.et_take_account, "field 'etTakeAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_count, "field 'btCount' and method 'onViewClicked'");
    target.btCount = Utils.castView(view, R.id.bt_count, "field 'btCount'", Button.class);
    view7f090121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTakeCaseCharges = Utils.findRequiredViewAsType(source, R.id.tv_take_case_charges, "field 'tvTakeCaseCharges'", TextView.class);
    target.tvTakeCaseChargesHalf = Utils.findRequiredViewAsType(source, R.id.tv_take_case_charges_half, "field 'tvTakeCaseChargesHalf'", TextView.class);
    target.layCapitalSum = Utils.findRequiredViewAsType(source, R.id.lay_capital_sum, "field 'layCapitalSum'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TakeChargesActivity target = this.target;
    // A second call throws because target is already null, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvMoneyPay = null;
    target.tvNoMoneyPay = null;
    target.etTakeAccount = null;
    target.btCount = null;
    target.tvTakeCaseCharges = null;
    target.tvTakeCaseChargesHalf = null;
    target.layCapitalSum = null;

    // Listeners are removed through these saved references because the activity's fields were just
    // set to null.
    view7f090cd1.setOnClickListener(null);
    view7f090cd1 = null;
    view7f090cfa.setOnClickListener(null);
    view7f090cfa = null;
    view7f090121.setOnClickListener(null);
    view7f090121 = null;
  }
}
