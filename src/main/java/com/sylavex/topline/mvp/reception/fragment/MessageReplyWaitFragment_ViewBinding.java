/*
 * Binds a MessageReplyWaitFragment's reply list and empty-state text to views found by id in the
 * inflated layout, and clears both on unbind. The list must be a ParentRecyclerView. Unbind works
 * once only: a second call finds target already null and throws.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.ParentRecyclerView;

public class MessageReplyWaitFragment_ViewBinding implements Unbinder {
  private MessageReplyWaitFragment target;

  public MessageReplyWaitFragment_ViewBinding(MessageReplyWaitFragment target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", ParentRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageReplyWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
  }
}
