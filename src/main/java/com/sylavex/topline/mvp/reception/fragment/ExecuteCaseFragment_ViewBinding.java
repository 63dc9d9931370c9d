/*
 * Looks up the views of ExecuteCaseFragment's layout in the source view and stores them in the
 * fragment's fields. Clicks on eight of the LinearLayouts go to target.onViewClicked. Each
 * clickable view is also kept in a private field, so unbind can remove its listener after the
 * fragment's fields are cleared. Any required lookup fails if its id is absent or has another
 * type, and unbind runs only once.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MaxHeightRecyclerView;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class ExecuteCaseFragment_ViewBinding implements Unbinder {
  private ExecuteCaseFragment target;

  /**
   * The eight clickable views are kept here so unbind can detach their listeners after the
   * fragment's own fields are set to null.
   */
  private View viewLlAjjd;

  private View viewLlZxgj;

  private View viewLlLyfg;

  private View viewLlZxxs;

  private View viewLlTsjb;

  private View viewLlAkjn;

  private View viewLlZzws;

  private View viewLlZhixing110;

  /**
   * target is final so the anonymous listeners can call back into it.
   */
  public ExecuteCaseFragment_ViewBinding(final ExecuteCaseFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it, castView checks that
    // it is a LinearLayout for the fragment field, and the same object is kept for unbind.
    View view;
    target.rcvCase = Utils.findRequiredViewAsType(source, R.id.rcv_case, "field 'rcvCase'", MaxHeightRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    target.llNotVerified = Utils.findRequiredViewAsType(source, R.id.ll_not_verified, "field 'llNotVerified'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ajjd, "field 'llAjjd' and method 'onViewClicked'");
    target.llAjjd = Utils.castView(view, R.id.ll_ajjd, "field 'llAjjd'", LinearLayout.class);
    viewLlAjjd = view;
    // DebouncingOnClickListener drops quick repeat clicks before they reach doClick, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxgj, "field 'llZxgj' and method 'onViewClicked'");
    target.llZxgj = Utils.castView(view, R.id.ll_zxgj, "field 'llZxgj'", LinearLayout.class);
    viewLlZxgj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lyfg, "field 'llLyfg' and method 'onViewClicked'");
    target.llLyfg = Utils.castView(view, R.id.ll_lyfg, "field 'llLyfg'", LinearLayout.class);
    viewLlLyfg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zxxs, "field 'llZxxs' and method 'onViewClicked'");
    target.llZxxs = Utils.castView(view, R.id.ll_zxxs, "field 'llZxxs'", LinearLayout.class);
    viewLlZxxs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tsjb, "field 'llTsjb' and method 'onViewClicked'");
    target.llTsjb = Utils.castView(view, R.id.ll_tsjb, "field 'llTsjb'", LinearLayout.class);
    viewLlTsjb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_akjn, "field 'llAkjn' and method 'onViewClicked'");
    target.llAkjn = Utils.castView(view, R.id.ll_akjn, "field 'llAkjn'", LinearLayout.class);
    viewLlAkjn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zzws, "field 'llZzws' and method 'onViewClicked'");
    target.llZzws = Utils.castView(view, R.id.ll_zzws, "field 'llZzws'", LinearLayout.class);
    viewLlZzws = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvVerified and llSearch are only bound to fields and get no listener.
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Same lookup, listener and stored reference as the other clickable layouts, placed in field
    // order after tvVerified and llSearch.
    view = Utils.findRequiredView(source, R.id.ll_zhixing110, "field 'llZhixing110' and method 'onViewClicked'");
    target.llZhixing110 = Utils.castView(view, R.id.ll_zhixing110, "field 'llZhixing110'", LinearLayout.class);
    viewLlZhixing110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id here still fails the whole binding, even though the listeners above are already
    // set.
    target.tvZhixing110Num = Utils.findRequiredViewAsType(source, R.id.tv_zhixing110_num, "field 'tvZhixing110Num'", TextView.class);
  }

  /**
   * Clears the fragment's fields first, then detaches and drops each stored clickable view.
   */
  @Override
  public void unbind() {
    ExecuteCaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCase = null;
    target.tvNoData = null;
    target.topview = null;
    target.searchView = null;
    target.tvRegister = null;
    target.tvLogin = null;
    target.llNotLogin = null;
    target.llNotVerified = null;
    target.llAjjd = null;
    target.llZxgj = null;
    target.llLyfg = null;
    target.llZxxs = null;
    target.llTsjb = null;
    target.llAkjn = null;
    target.llZzws = null;
    target.tvVerified = null;
    target.llSearch = null;
    target.llZhixing110 = null;
    target.tvZhixing110Num = null;

    // Listeners are removed through the stored references because the target's fields are already
    // null. This stops the views from calling back into a fragment whose bindings are cleared.
    viewLlAjjd.setOnClickListener(null);
    viewLlAjjd = null;
    viewLlZxgj.setOnClickListener(null);
    viewLlZxgj = null;
    viewLlLyfg.setOnClickListener(null);
    viewLlLyfg = null;
    viewLlZxxs.setOnClickListener(null);
    viewLlZxxs = null;
    viewLlTsjb.setOnClickListener(null);
    viewLlTsjb = null;
    viewLlAkjn.setOnClickListener(null);
    viewLlAkjn = null;
    viewLlZzws.setOnClickListener(null);
    viewLlZzws = null;
    viewLlZhixing110.setOnClickListener(null);
    viewLlZhixing110 = null;
  }
}
