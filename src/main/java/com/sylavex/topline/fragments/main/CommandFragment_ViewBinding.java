/*
 * Binds CommandFragment's list, empty-state text and report button to its layout. ButterKnife.bind
 * locates this class and runs the constructor, which fills the two view fields and routes taps on
 * the button to incidentReporting. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.sylavex.topline.fragments.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class CommandFragment_ViewBinding implements Unbinder {
  private CommandFragment target;

  private View incidentReporting;

  public CommandFragment_ViewBinding(final CommandFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from command_fragment_layout, and the cast checks
    // the expected widget type.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.incident_reporting, "method 'incidentReporting'");
    incidentReporting = view;
    // A repeat tap is dropped until the previous one has been handled, so one press opens one
    // reporting screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incidentReporting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommandFragment target = this.target;
    // unbind may run only once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.empty_view = null;

    // Detaching the listener drops its reference to the fragment.
    incidentReporting.setOnClickListener(null);
    incidentReporting = null;
  }
}
