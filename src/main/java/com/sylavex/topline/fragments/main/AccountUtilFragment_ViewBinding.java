/*
 * Connects AccountUtilFragment's annotated fields and click handler to the views of its inflated
 * layout. ButterKnife.bind(this, view) in the fragment locates this class by name and runs its
 * constructor. The constructor looks up each required view by id, stores the four typed rows and
 * the top bar into the fragment's fields, and routes clicks on all seven clickable rows to
 * onViewClicked. It also keeps its own references to the clickable views so that unbind can detach
 * their listeners. unbind may run only once, and afterwards the fragment's bound fields are null.
 */
package com.sylavex.topline.fragments.main;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AccountUtilFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are gone.
   */
  private AccountUtilFragment target;

  /**
   * These view references are held only so that unbind can remove each view's click listener.
   */
  private View lostCreditQuery;

  private View delayInterestRate;

  private View loanInterest;

  private View takeCharges;

  private View takeStandard;

  private View documentStyle;

  private View expertAsk;

  /**
   * findRequiredView throws if an id is absent from the layout, and the quoted text names the
   * field or method that needed it. Every id used here must therefore exist in
   * fragment_account_util.
   */
  public AccountUtilFragment_ViewBinding(final AccountUtilFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lay_lost_credit_query, "field 'lay_lost_credit_query' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before it is stored into the
    // fragment's package-private field.
    target.lay_lost_credit_query = Utils.castView(view, R.id.lay_lost_credit_query, "field 'lay_lost_credit_query'", RelativeLayout.class);
    lostCreditQuery = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one. A quick double tap therefore starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_delay_interest_rate, "field 'lay_delay_interest_rate' and method 'onViewClicked'");
    target.lay_delay_interest_rate = Utils.castView(view, R.id.lay_delay_interest_rate, "field 'lay_delay_interest_rate'", RelativeLayout.class);
    delayInterestRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_loan_interest, "field 'lay_loan_interest' and method 'onViewClicked'");
    target.lay_loan_interest = Utils.castView(view, R.id.lay_loan_interest, "field 'lay_loan_interest'", RelativeLayout.class);
    loanInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_take_charges, "field 'layTakeChatges' and method 'onViewClicked'");
    target.layTakeChatges = Utils.castView(view, R.id.lay_take_charges, "field 'layTakeChatges'", RelativeLayout.class);
    takeCharges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top bar has no click binding, so it is looked up and cast in one call.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    // The fragment has no fields for these three rows and binds them only for clicks, so only the
    // local reference is kept.
    view = Utils.findRequiredView(source, R.id.lay_take_standard, "method 'onViewClicked'");
    takeStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.document_style, "method 'onViewClicked'");
    documentStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_expert_ask, "method 'onViewClicked'");
    expertAsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountUtilFragment target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work makes any later unbind call hit the check
    // above.
    this.target = null;

    target.lay_lost_credit_query = null;
    target.lay_delay_interest_rate = null;
    target.lay_loan_interest = null;
    target.layTakeChatges = null;
    target.topView = null;

    // Each anonymous listener holds the fragment, so leaving one attached would keep the fragment
    // reachable through its view.
    lostCreditQuery.setOnClickListener(null);
    lostCreditQuery = null;
    delayInterestRate.setOnClickListener(null);
    delayInterestRate = null;
    loanInterest.setOnClickListener(null);
    loanInterest = null;
    takeCharges.setOnClickListener(null);
    takeCharges = null;
    takeStandard.setOnClickListener(null);
    takeStandard = null;
    documentStyle.setOnClickListener(null);
    documentStyle = null;
    expertAsk.setOnClickListener(null);
    expertAsk = null;
  }
}
