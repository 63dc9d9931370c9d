/*
 * Wires MessagePushActivity to its layout by looking up the three bound views and installing
 * debouncing click listeners. The right and back buttons forward to no-argument handlers, while
 * the cancel and send buttons forward to onViewClicked(View), which dispatches by view id. unbind
 * clears every field and listener and can succeed only once.
 */
package com.sylavex.topline.mvp.msgpush;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class MessagePushActivity_ViewBinding implements Unbinder {
  private MessagePushActivity target;

  private View viewRight;

  private View viewBack;

  private View viewIvCancel;

  private View viewIvMessageSend;

  public MessagePushActivity_ViewBinding(MessagePushActivity target) {
    // Binds against the window's decor view, so the layout must already be set; the activity binds
    // right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MessagePushActivity_ViewBinding(final MessagePushActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is missing from the layout, and the quoted description
    // names the field or method in the error.
    target.rvApplicant = Utils.findRequiredViewAsType(source, R.id.rv_applicant, "field 'rvApplicant'", RecyclerView.class);
    target.rvAttachment = Utils.findRequiredViewAsType(source, R.id.rv_attachment, "field 'rvAttachment'", RecyclerView.class);
    target.tvCaseTemplate = Utils.findRequiredViewAsType(source, R.id.tv_case_template, "field 'tvCaseTemplate'", TextView.class);
    viewRight = Utils.findRequiredView(source, R.id.right, "method 'onViewClicked'");
    // Two handlers share the name onViewClicked: this one calls the no-argument overload, while
    // the cancel and send buttons call the View overload.
    viewRight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.back, "method 'back'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    viewIvCancel = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    viewIvCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    viewIvMessageSend = Utils.findRequiredView(source, R.id.iv_message_send, "method 'onViewClicked'");
    viewIvMessageSend.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessagePushActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvApplicant = null;
    target.rvAttachment = null;
    target.tvCaseTemplate = null;

    // Listeners are detached before the view references are dropped, so later clicks cannot reach
    // the released activity.
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIvCancel.setOnClickListener(null);
    viewIvCancel = null;
    viewIvMessageSend.setOnClickListener(null);
    viewIvMessageSend = null;
  }
}
