/*
 * Binds ExpertAskActivity's top bar field to the top_view view and clears it again on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertAskActivity_ViewBinding implements Unbinder {
  private ExpertAskActivity target;

  @UiThread
  public ExpertAskActivity_ViewBinding(ExpertAskActivity target) {
    // With no source view given, the activity's decor view is searched, so the lookup covers the
    // whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertAskActivity_ViewBinding(ExpertAskActivity target, View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopLayout'", TopViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAskActivity target = this.target;
    // Nulling target before clearing the field makes a second unbind throw here instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
  }
}
