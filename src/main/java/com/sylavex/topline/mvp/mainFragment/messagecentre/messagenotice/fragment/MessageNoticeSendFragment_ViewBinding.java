/*
 * Connects the send fragment's list and empty view to the inflated layout for ButterKnife, and
 * releases them on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MessageNoticeSendFragment_ViewBinding implements Unbinder {
  private MessageNoticeSendFragment target;

  /**
   * Each lookup throws when the ID is missing or the view has another type, so layout mismatches
   * fail at bind time.
   */
  public MessageNoticeSendFragment_ViewBinding(MessageNoticeSendFragment target, View source) {
    this.target = target;

    target.rvMessageNotice = Utils.findRequiredViewAsType(source, R.id.rv_message_notice, "field 'rvMessageNotice'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  /**
   * Nulling target first makes a repeated unbind throw instead of silently running twice.
   */
  @Override
  public void unbind() {
    MessageNoticeSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageNotice = null;
    target.emptyView = null;
  }
}
