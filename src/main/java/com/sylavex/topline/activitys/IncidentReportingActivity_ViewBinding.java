/*
 * Binds an incident-reporting screen's widgets to fields of the activity and routes taps on seven
 * views to the activity's handler methods, then undoes both in unbind. The constructor looks up
 * each view by id under one root view and stores it in the activity. For each clickable view it
 * also keeps its own reference, so unbind can detach the listener even when the activity has no
 * field for that view. unbind must run at most once, after the constructor.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class IncidentReportingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private IncidentReportingActivity target;

  /**
   * Each of these seven fields holds a view that has a click listener, only so unbind can remove
   * it; four of them (event type row, describe, camera, case number) have no matching activity
   * field.
   */
  private View recordAudioView;

  private View recordTimeView;

  private View incidentReportingView;

  private View eventTypeView;

  private View goEventDescribeView;

  private View fastCameraView;

  private View selectCaseNumberView;

  /**
   * Uses the window's decor view as the search root, so this form only finds the views once the
   * activity's content view has been set.
   */
  public IncidentReportingActivity_ViewBinding(IncidentReportingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncidentReportingActivity_ViewBinding(final IncidentReportingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted description if the id is
    // missing or the view has another type, so a layout change fails here at bind time rather than
    // as a later null.
    target.tv_caseno = Utils.findRequiredViewAsType(source, R.id.tv_caseno, "field 'tv_caseno'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.event_describe = Utils.findRequiredViewAsType(source, R.id.event_describe, "field 'event_describe'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record_audio, "field 'tv_record_audio' and method 'recordAudio'");
    // The same view is both a field and a click target, so it is found once without a type and
    // then cast.
    target.tv_record_audio = Utils.castView(view, R.id.tv_record_audio, "field 'tv_record_audio'", TextView.class);
    recordAudioView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // call recordAudio twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recordAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_time, "field 'tv_record_time' and method 'playAudio'");
    target.tv_record_time = Utils.castView(view, R.id.tv_record_time, "field 'tv_record_time'", TextView.class);
    recordTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.event_type = Utils.findRequiredViewAsType(source, R.id.event_type, "field 'event_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incident_reporting, "field 'incident_reporting' and method 'incident_reporting'");
    target.incident_reporting = view;
    incidentReportingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incident_reporting();
      }
    });
    // This row is only a click target; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.rl_event_type, "method 'rl_event_type'");
    eventTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_event_type();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_event_describe, "method 'go_event_describe'");
    goEventDescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_event_describe();
      }
    });
    view = Utils.findRequiredView(source, R.id.fast_camera, "method 'fast_camera'");
    fastCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fast_camera();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_number, "method 'selectCaseNumber'");
    selectCaseNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCaseNumber();
      }
    });
  }

  @Override
  public void unbind() {
    IncidentReportingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released even if the activity object is still
    // referenced.
    target.tv_caseno = null;
    target.address = null;
    target.tv_date = null;
    target.event_describe = null;
    target.topview = null;
    target.tv_record_audio = null;
    target.tv_record_time = null;
    target.event_type = null;
    target.incident_reporting = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    recordTimeView.setOnClickListener(null);
    recordTimeView = null;
    incidentReportingView.setOnClickListener(null);
    incidentReportingView = null;
    eventTypeView.setOnClickListener(null);
    eventTypeView = null;
    goEventDescribeView.setOnClickListener(null);
    goEventDescribeView = null;
    fastCameraView.setOnClickListener(null);
    fastCameraView = null;
    selectCaseNumberView.setOnClickListener(null);
    selectCaseNumberView = null;
  }
}
