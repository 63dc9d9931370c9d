/*
 * Attaches MessageReplyAlreadyFragment's rcvReply list and emptyView text to the layout by id,
 * failing with an exception if either is missing or has the wrong type. On unbind it nulls both,
 * and a second unbind throws IllegalStateException.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MessageReplyAlreadyFragment_ViewBinding implements Unbinder {
  private MessageReplyAlreadyFragment target;

  public MessageReplyAlreadyFragment_ViewBinding(MessageReplyAlreadyFragment target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageReplyAlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
  }
}
