/*
 * Wires the four TextView fields of EventDescriptionFragment from an inflated view tree and clears
 * them again; ButterKnife.bind creates it and unbind undoes it.
 */
package com.sylavex.topline.sitecommand;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class EventDescriptionFragment_ViewBinding implements Unbinder {
  private EventDescriptionFragment target;

  @UiThread
  public EventDescriptionFragment_ViewBinding(EventDescriptionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, naming the field in the
    // message, rather than returning null.
    target.event_describe = Utils.findRequiredViewAsType(source, R.id.event_describe, "field 'event_describe'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.BeExecuted = Utils.findRequiredViewAsType(source, R.id.BeExecuted, "field 'BeExecuted'", TextView.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDescriptionFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.event_describe = null;
    target.money = null;
    target.BeExecuted = null;
    target.tv_ah = null;
  }
}
