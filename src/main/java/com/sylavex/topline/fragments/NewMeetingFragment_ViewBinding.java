/*
 * Connects NewMeetingFragment's rvMeeting and emptyView fields to views in its inflated layout,
 * and clears them again. Each lookup fails if the id is missing or the view has the wrong type,
 * and names the field in the message.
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

public class NewMeetingFragment_ViewBinding implements Unbinder {
  private NewMeetingFragment target;

  @UiThread
  public NewMeetingFragment_ViewBinding(NewMeetingFragment target, View source) {
    this.target = target;

    target.rvMeeting = Utils.findRequiredViewAsType(source, R.id.rv_meeting, "field 'rvMeeting'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMeetingFragment target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMeeting = null;
    target.emptyView = null;
  }
}
