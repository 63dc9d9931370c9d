/*
 * Connects QueryLayActivity's tlCurrentLine field to the top_view view and clears it again on
 * unbind.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class QueryLayActivity_ViewBinding implements Unbinder {
  private QueryLayActivity target;

  @UiThread
  public QueryLayActivity_ViewBinding(QueryLayActivity target) {
    // With only the activity given, views are looked up from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryLayActivity_ViewBinding(QueryLayActivity target, View source) {
    this.target = target;

    target.tlCurrentLine = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'tlCurrentLine'", TopViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryLayActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCurrentLine = null;
  }
}
