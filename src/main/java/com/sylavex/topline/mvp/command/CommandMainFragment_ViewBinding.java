/*
 * Connects the rows of a CommandMainFragment layout to the fragment. Seven rows are stored in its
 * fields, and nine rows get debouncing click listeners that call the fragment's handlers. Each
 * clickable view is also kept here, so unbind can null the fragment's fields and then strip every
 * listener. unbind may run only once per binding.
 */
package com.sylavex.topline.mvp.command;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class CommandMainFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which marks the binding as cleared.
   */
  private CommandMainFragment target;

  /**
   * There is one holder per clickable row, including the two history rows that have no field in
   * the fragment; unbind uses them to remove listeners.
   */
  private View tvCommandMainLineView;
  private View tvCommandingView;
  private View tvIncidentReportView;
  private View tvIncidentListView;
  private View llNeedApproveView;
  private View llMyAssistView;
  private View llLeaveTraceView;
  private View llHistoryMeetingView;
  private View llHistoryMainLineView;

  /**
   * Only a constructor taking a root view exists, so the caller supplies the inflated layout;
   * CommandMainFragment passes the view it has just inflated.
   */
  public CommandMainFragment_ViewBinding(final CommandMainFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing id fails with a message
    // pointing at them.
    view = Utils.findRequiredView(source, R.id.tv_command_main_line, "field 'tvCommandMainLine' and method 'onViewClicked'");
    target.tvCommandMainLine = Utils.castView(view, R.id.tv_command_main_line, "field 'tvCommandMainLine'", LinearLayout.class);
    tvCommandMainLineView = view;
    // DebouncingOnClickListener ignores taps that arrive before a previous tap has been handled.
    // It then forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commanding, "field 'tvCommanding' and method 'onViewClicked'");
    target.tvCommanding = Utils.castView(view, R.id.tv_commanding, "field 'tvCommanding'", LinearLayout.class);
    tvCommandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incident_report, "field 'tvIncidentReport' and method 'onViewClicked'");
    target.tvIncidentReport = Utils.castView(view, R.id.tv_incident_report, "field 'tvIncidentReport'", LinearLayout.class);
    tvIncidentReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incident_list, "field 'tvIncidentList' and method 'onViewClicked'");
    target.tvIncidentList = Utils.castView(view, R.id.tv_incident_list, "field 'tvIncidentList'", LinearLayout.class);
    tvIncidentListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_need_approve, "field 'llNeedApprove' and method 'onViewClicked'");
    target.llNeedApprove = Utils.castView(view, R.id.ll_need_approve, "field 'llNeedApprove'", LinearLayout.class);
    llNeedApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This row goes to the no-argument onViewClicked, which opens the approval screen; the
        // view itself is not passed.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_assist, "field 'llMyAssist' and method 'll_my_assist'");
    target.llMyAssist = Utils.castView(view, R.id.ll_my_assist, "field 'llMyAssist'", LinearLayout.class);
    llMyAssistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Routed to the separately named handler for the assist row.
        target.ll_my_assist();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_leave_trace, "field 'llLeaveTrace' and method 'onViewClicked'");
    target.llLeaveTrace = Utils.castView(view, R.id.ll_leave_trace, "field 'llLeaveTrace'", LinearLayout.class);
    llLeaveTraceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; there is no fragment field for this row, so only the local holder
    // keeps it.
    view = Utils.findRequiredView(source, R.id.ll_history_meeting, "method 'onViewClicked'");
    llHistoryMeetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_main_line, "method 'onViewClicked'");
    llHistoryMainLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommandMainFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on holders
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. After this the fragment's view references
    // are gone, though the views themselves stay in the layout.
    target.tvCommandMainLine = null;
    target.tvCommanding = null;
    target.tvIncidentReport = null;
    target.tvIncidentList = null;
    target.llNeedApprove = null;
    target.llMyAssist = null;
    target.llLeaveTrace = null;

    tvCommandMainLineView.setOnClickListener(null);
    tvCommandMainLineView = null;
    tvCommandingView.setOnClickListener(null);
    tvCommandingView = null;
    tvIncidentReportView.setOnClickListener(null);
    tvIncidentReportView = null;
    tvIncidentListView.setOnClickListener(null);
    tvIncidentListView = null;
    llNeedApproveView.setOnClickListener(null);
    llNeedApproveView = null;
    llMyAssistView.setOnClickListener(null);
    llMyAssistView = null;
    llLeaveTraceView.setOnClickListener(null);
    llLeaveTraceView = null;
    llHistoryMeetingView.setOnClickListener(null);
    llHistoryMeetingView = null;
    llHistoryMainLineView.setOnClickListener(null);
    llHistoryMainLineView = null;
  }
}
