/*
 * Puts the RecyclerView and the empty-view TextView from the layout into CheckFragment's fields
 * and clears them on unbind. findRequiredViewAsType fails when either view is missing or has
 * another type.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class CheckFragment_ViewBinding implements Unbinder {
  private CheckFragment target;

  public CheckFragment_ViewBinding(CheckFragment target, View source) {
    this.target = target;

    target.rcvReply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcvReply'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvReply = null;
    target.emptyView = null;
  }
}
