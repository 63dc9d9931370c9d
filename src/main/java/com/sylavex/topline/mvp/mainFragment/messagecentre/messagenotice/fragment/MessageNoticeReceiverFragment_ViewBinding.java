/*
 * Connects the receiver fragment's list and empty view to the inflated layout for ButterKnife, and
 * clears those fields again on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MessageNoticeReceiverFragment_ViewBinding implements Unbinder {
  private MessageNoticeReceiverFragment target;

  /**
   * Each lookup throws if the ID is missing or holds another view type, so a layout mismatch fails
   * at bind time.
   */
  public MessageNoticeReceiverFragment_ViewBinding(MessageNoticeReceiverFragment target,
      View source) {
    this.target = target;

    target.rvMessageNotice = Utils.findRequiredViewAsType(source, R.id.rv_message_notice, "field 'rvMessageNotice'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  /**
   * Clearing target first makes a second unbind throw instead of running twice.
   */
  @Override
  public void unbind() {
    MessageNoticeReceiverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMessageNotice = null;
    target.emptyView = null;
  }
}
