/*
 * Binds ExpertAppointmentActivity's list field to the view with id list and clears it on unbind.
 * The lookup throws if the layout lacks that id.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ExpertAppointmentActivity_ViewBinding implements Unbinder {
  private ExpertAppointmentActivity target;

  public ExpertAppointmentActivity_ViewBinding(ExpertAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAppointmentActivity_ViewBinding(ExpertAppointmentActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  /**
   * Clearing target first makes a repeated unbind fail with IllegalStateException instead of
   * touching the activity again.
   */
  @Override
  public void unbind() {
    ExpertAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
