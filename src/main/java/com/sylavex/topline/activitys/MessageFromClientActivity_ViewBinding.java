/*
 * Connects MessageFromClientActivity's list and empty_view fields to the views with matching ids
 * in the window's decor view, failing when either is missing, and nulls them on unbind.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MessageFromClientActivity_ViewBinding implements Unbinder {
  private MessageFromClientActivity target;

  public MessageFromClientActivity_ViewBinding(MessageFromClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageFromClientActivity_ViewBinding(MessageFromClientActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageFromClientActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty_view = null;
  }
}
