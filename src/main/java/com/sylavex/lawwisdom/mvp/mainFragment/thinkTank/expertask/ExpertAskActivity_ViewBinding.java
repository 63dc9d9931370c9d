/*
 * Binds the activity's top_view to its mTopLayout field and clears it again on unbind; the
 * one-argument constructor searches the window's decor view.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertAskActivity_ViewBinding implements Unbinder {
  private ExpertAskActivity target;

  public ExpertAskActivity_ViewBinding(ExpertAskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAskActivity_ViewBinding(ExpertAskActivity target, View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopLayout'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    ExpertAskActivity target = this.target;
    // A binding can be released only once, because a second unbind finds target already null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
  }
}
