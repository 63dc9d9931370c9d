/*
 * Connects ConsultationAppointmentActivity to its layout: the constructor looks up each required
 * view in the source view, casts it into the matching activity field, and gives the clickable
 * views listeners that call the activity's handler methods. Views with listeners are also kept in
 * fields so unbind can detach them; unbind nulls every bound field and may run only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class ConsultationAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private ConsultationAppointmentActivity target;

  /**
   * Views holding click listeners, kept only so unbind can remove those listeners.
   */
  private View view7f090de5;

  private View view7f090b83;

  private View view7f090db2;

  private View view7f09014f;

  private View view7f0900c9;

  public ConsultationAppointmentActivity_ViewBinding(ConsultationAppointmentActivity target) {
    // By default views are looked up in the window's decor view, so any id in the activity's
    // layout is found.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationAppointmentActivity_ViewBinding(final ConsultationAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception quoting the given description if the view is missing or
    // has the wrong type.
    target.etAppointName = Utils.findRequiredViewAsType(source, R.id.et_appoint_name, "field 'etAppointName'", EditText.class);
    target.commitAppointment = Utils.findRequiredViewAsType(source, R.id.commit_appointment, "field 'commitAppointment'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tv_caseno = Utils.findRequiredViewAsType(source, R.id.tv_caseno, "field 'tv_caseno'", TextView.class);
    target.expert_name = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expert_name'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.meeting_content = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meeting_content'", EditText.class);
    // A view that is both a field and a click target is found once, cast into its field, stored
    // for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'select_startTime'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    view7f090de5 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.select_startTime();
      }
    });
    target.sp_loan_time = Utils.findRequiredViewAsType(source, R.id.sp_loan_time, "field 'sp_loan_time'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_consultation_ah, "field 'tv_consultation_ah' and method 'tv_consultation_ah'");
    target.tv_consultation_ah = Utils.castView(view, R.id.tv_consultation_ah, "field 'tv_consultation_ah'", TextView.class);
    view7f090b83 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_consultation_ah();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_case, "field 'tvSelectCase' and method 'onSelectCase'");
    target.tvSelectCase = Utils.castView(view, R.id.tv_select_case, "field 'tvSelectCase'", TextView.class);
    view7f090db2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCase();
      }
    });
    // cancel and add_expert only need click handlers, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view7f09014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expert, "method 'addExpert'");
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addExpert();
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationAppointmentActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAppointName = null;
    target.commitAppointment = null;
    target.topview = null;
    target.tv_caseno = null;
    target.expert_name = null;
    target.gridview = null;
    target.list = null;
    target.meeting_content = null;
    target.tv_start_time = null;
    target.sp_loan_time = null;
    target.tv_consultation_ah = null;
    target.tvSelectCase = null;

    // Listeners are detached so the views no longer keep the activity reachable.
    view7f090de5.setOnClickListener(null);
    view7f090de5 = null;
    view7f090b83.setOnClickListener(null);
    view7f090b83 = null;
    view7f090db2.setOnClickListener(null);
    view7f090db2 = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
  }
}
