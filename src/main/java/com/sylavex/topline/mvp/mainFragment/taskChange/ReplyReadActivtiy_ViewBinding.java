/*
 * Binds ReplyReadActivtiy's title bar and three text views by id with ButterKnife. The
 * one-argument constructor searches the activity window's decor view. Each lookup throws, with a
 * message naming the field, when the view is missing or has another type. unbind nulls all four
 * fields and the target, and calling it a second time throws IllegalStateException.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ReplyReadActivtiy_ViewBinding implements Unbinder {
  private ReplyReadActivtiy target;

  public ReplyReadActivtiy_ViewBinding(ReplyReadActivtiy target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplyReadActivtiy_ViewBinding(ReplyReadActivtiy target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tvRemindName = Utils.findRequiredViewAsType(source, R.id.tv_remind_name, "field 'tvRemindName'", TextView.class);
    target.tvRemindTime = Utils.findRequiredViewAsType(source, R.id.tv_remind_time, "field 'tvRemindTime'", TextView.class);
    target.tvRemindContent = Utils.findRequiredViewAsType(source, R.id.tv_remind_content, "field 'tvRemindContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyReadActivtiy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvRemindName = null;
    target.tvRemindTime = null;
    target.tvRemindContent = null;
  }
}
