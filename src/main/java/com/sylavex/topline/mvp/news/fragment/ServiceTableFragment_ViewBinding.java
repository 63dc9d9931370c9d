/*
 * Connects ServiceTableFragment's annotated fields to views in its layout and routes clicks on
 * ll_case_me and ll_execute to onViewClicked. The constructor looks up each id in source and
 * assigns the view to target. unbind reverses this: it nulls the fields, detaches both click
 * listeners, and can succeed only once.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.NoScrollViewPager;
import com.sylavex.topline.view.TopViewLayout;

public class ServiceTableFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private ServiceTableFragment target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View llCaseMeView;
  private View llExecuteView;

  public ServiceTableFragment_ViewBinding(final ServiceTableFragment target, View source) {
    this.target = target;

    View view;
    target.tvCaseTab1 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab1, "field 'tvCaseTab1'", TextView.class);
    target.tvCaseTab2 = Utils.findRequiredViewAsType(source, R.id.tv_case_tab2, "field 'tvCaseTab2'", TextView.class);
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.ll_case_me, "field 'llCaseMe' and method 'onViewClicked'");
    target.llCaseMe = Utils.castView(view, R.id.ll_case_me, "field 'llCaseMe'", LinearLayout.class);
    llCaseMeView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTab1 = Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'rlTab1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_execute, "field 'llExecute' and method 'onViewClicked'");
    target.llExecute = Utils.castView(view, R.id.ll_execute, "field 'llExecute'", LinearLayout.class);
    llExecuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCaseMe = Utils.findRequiredViewAsType(source, R.id.tv_case_me, "field 'tvCaseMe'", TextView.class);
    target.rlTab2 = Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'rlTab2'", RelativeLayout.class);
    target.vpTable = Utils.findRequiredViewAsType(source, R.id.vp_table, "field 'vpTable'", NoScrollViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    ServiceTableFragment target = this.target;
    // A second call throws here instead of reaching the click views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCaseTab1 = null;
    target.tvCaseTab2 = null;
    target.llCaseMe = null;
    target.rlTab1 = null;
    target.llExecute = null;
    target.tvCaseMe = null;
    target.rlTab2 = null;
    target.vpTable = null;
    target.topview = null;

    // Removing the listeners drops their captured reference to target, so these views no longer
    // hold the fragment.
    llCaseMeView.setOnClickListener(null);
    llCaseMeView = null;
    llExecuteView.setOnClickListener(null);
    llExecuteView = null;
  }
}
