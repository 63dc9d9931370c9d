/*
 * Binds ExpertAppointmentActivity's single list field to the ListView found by id under a root
 * view, and clears that field again on unbind.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ExpertAppointmentActivity_ViewBinding implements Unbinder {
  private ExpertAppointmentActivity target;

  public ExpertAppointmentActivity_ViewBinding(ExpertAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAppointmentActivity_ViewBinding(ExpertAppointmentActivity target, View source) {
    this.target = target;

    // Throws if R.id.list is absent or is not a ListView.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    ExpertAppointmentActivity target = this.target;
    // A second unbind call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
