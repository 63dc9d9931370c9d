/*
 * Connects the fragment's two view fields to the inflated layout: the constructor looks up
 * rcv_reply and empty_view and stores them, and unbind sets both fields to null.
 */
package com.sylavex.lawwisdom.mvp.reception.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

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
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
  }
}
