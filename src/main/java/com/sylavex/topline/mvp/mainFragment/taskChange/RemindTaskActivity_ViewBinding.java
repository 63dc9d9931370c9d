/*
 * Binds RemindTaskActivity's four view fields and its send click with ButterKnife. When only the
 * activity is given, views are looked up in the window's decor view. A missing id makes the lookup
 * throw, with a message naming the field or method. unbind clears the fields and the click
 * listener, and calling it twice throws IllegalStateException.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class RemindTaskActivity_ViewBinding implements Unbinder {
  private RemindTaskActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View tvRemindView;

  public RemindTaskActivity_ViewBinding(RemindTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindTaskActivity_ViewBinding(final RemindTaskActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.rcvRemindTask = Utils.findRequiredViewAsType(source, R.id.rcv_remind_task, "field 'rcvRemindTask'", RecyclerView.class);
    target.etRemindText = Utils.findRequiredViewAsType(source, R.id.et_remind_text, "field 'etRemindText'", EditText.class);
    target.cbSendMessage = Utils.findRequiredViewAsType(source, R.id.cb_send_message, "field 'cbSendMessage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
    tvRemindView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before it re-enables itself,
    // which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RemindTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rcvRemindTask = null;
    target.etRemindText = null;
    target.cbSendMessage = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // anonymous listener that refers to the activity.
    tvRemindView.setOnClickListener(null);
    tvRemindView = null;
  }
}
