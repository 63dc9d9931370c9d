/*
 * Binds RemindReplyActivtiy's two view fields by id with ButterKnife. The one-argument constructor
 * searches the activity window's decor view, and each lookup throws an exception naming the field
 * if the view is missing. unbind clears both fields and the stored target, and calling it a second
 * time throws IllegalStateException.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class RemindReplyActivtiy_ViewBinding implements Unbinder {
  private RemindReplyActivtiy target;

  public RemindReplyActivtiy_ViewBinding(RemindReplyActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public RemindReplyActivtiy_ViewBinding(RemindReplyActivtiy target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.rcvRemind = Utils.findRequiredViewAsType(source, R.id.rcv_remind, "field 'rcvRemind'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RemindReplyActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rcvRemind = null;
  }
}
