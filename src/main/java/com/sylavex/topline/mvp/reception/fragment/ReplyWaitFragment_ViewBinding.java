/*
 * Binds ReplyWaitFragment's reply RecyclerView and empty-state TextView to views found by id in
 * the fragment's layout, and nulls both on unbind. The list is looked up as a plain RecyclerView.
 * A second unbind throws because target is already cleared.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ReplyWaitFragment_ViewBinding implements Unbinder {
  private ReplyWaitFragment target;

  public ReplyWaitFragment_ViewBinding(ReplyWaitFragment target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyWaitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
  }
}
