/*
 * Connects EventDescriptionFragment's four TextView fields to views in an inflated layout and
 * releases them again. The constructor looks each one up by id and fails if a view is missing or
 * of the wrong type. unbind nulls the same fields and may run only once per binding.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class EventDescriptionFragment_ViewBinding implements Unbinder {
  private EventDescriptionFragment target;

  /**
   * Each lookup names its field in the description string, so a failure points at the field whose
   * view could not be found or cast.
   */
  public EventDescriptionFragment_ViewBinding(EventDescriptionFragment target, View source) {
    this.target = target;

    target.event_describe = Utils.findRequiredViewAsType(source, R.id.event_describe, "field 'event_describe'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.BeExecuted = Utils.findRequiredViewAsType(source, R.id.BeExecuted, "field 'BeExecuted'", TextView.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDescriptionFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event_describe = null;
    target.money = null;
    target.BeExecuted = null;
    target.tv_ah = null;
  }
}
