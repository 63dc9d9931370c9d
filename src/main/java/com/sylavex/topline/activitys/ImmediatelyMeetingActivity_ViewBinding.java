/*
 * Wires an ImmediatelyMeetingActivity to its layout: the constructor looks up each required view
 * by id, stores it in the activity's fields, and attaches click handlers for select case, add
 * expert, cancel and commit appointment. unbind reverses this once, clearing the fields and
 * detaching the four listeners, so it must run after construction and only one time.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class ImmediatelyMeetingActivity_ViewBinding implements Unbinder {
  private ImmediatelyMeetingActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other clickable views have
   * matching fields.
   */
  private View selectCaseView;

  private View addExpertView;

  private View cancelView;

  private View commitAppointmentView;

  public ImmediatelyMeetingActivity_ViewBinding(ImmediatelyMeetingActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public ImmediatelyMeetingActivity_ViewBinding(final ImmediatelyMeetingActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type; the quoted text names the
    // field in that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etAppointName = Utils.findRequiredViewAsType(source, R.id.et_appoint_name, "field 'etAppointName'", EditText.class);
    // Found untyped first because the same view is both cast into a field and given a listener,
    // and the message names both uses.
    View view = Utils.findRequiredView(source, R.id.tv_select_case, "field 'tvSelectCase' and method 'onSelectCase'");
    target.tvSelectCase = Utils.castView(view, R.id.tv_select_case, "field 'tvSelectCase'", TextView.class);
    selectCaseView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so onSelectCase is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCase();
      }
    });
    target.meetingContent = Utils.findRequiredViewAsType(source, R.id.meeting_content, "field 'meetingContent'", EditText.class);
    target.iconTime = Utils.findRequiredViewAsType(source, R.id.icon_time, "field 'iconTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_expert, "field 'addExpert' and method 'addExpert'");
    target.addExpert = Utils.castView(view, R.id.add_expert, "field 'addExpert'", TextView.class);
    addExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addExpert();
      }
    });
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", MyListView.class);
    target.expertName = Utils.findRequiredViewAsType(source, R.id.expert_name, "field 'expertName'", TextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // The bound handler is commit_appointment, whose name differs from the commitAppointment
    // field.
    view = Utils.findRequiredView(source, R.id.commit_appointment, "field 'commitAppointment' and method 'commit_appointment'");
    target.commitAppointment = Utils.castView(view, R.id.commit_appointment, "field 'commitAppointment'", TextView.class);
    commitAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commit_appointment();
      }
    });
  }

  @Override
  public void unbind() {
    ImmediatelyMeetingActivity target = this.target;
    // A second unbind call fails here instead of dereferencing already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvTitle = null;
    target.etAppointName = null;
    target.tvSelectCase = null;
    target.meetingContent = null;
    target.iconTime = null;
    target.addExpert = null;
    target.list = null;
    target.expertName = null;
    target.gridview = null;
    target.cancel = null;
    target.commitAppointment = null;

    // Detaching each listener drops the anonymous handler's reference to the activity, so a view
    // that outlives the activity does not keep it reachable.
    selectCaseView.setOnClickListener(null);
    selectCaseView = null;
    addExpertView.setOnClickListener(null);
    addExpertView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitAppointmentView.setOnClickListener(null);
    commitAppointmentView = null;
  }
}
