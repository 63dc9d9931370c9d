/*
 * Connects NewAppointmentMeetFragment's empty_view and rvAppointMeeting fields to views in its
 * inflated layout, and clears them again. The constructor looks up each id in the source view and
 * fails if a view is missing or of the wrong type, naming the field in the message.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class NewAppointmentMeetFragment_ViewBinding implements Unbinder {
  private NewAppointmentMeetFragment target;

  @UiThread
  public NewAppointmentMeetFragment_ViewBinding(NewAppointmentMeetFragment target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.rvAppointMeeting = Utils.findRequiredViewAsType(source, R.id.rv_appoint_meeting, "field 'rvAppointMeeting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAppointmentMeetFragment target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.rvAppointMeeting = null;
  }
}
