/*
 * Connects PhasedOutFragment's mPullRefreshListView and empty_view fields to views in its inflated
 * layout, and clears them again. Each lookup fails if the id is missing or the view has the wrong
 * type, and names the field in the message.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;

public class PhasedOutFragment_ViewBinding implements Unbinder {
  private PhasedOutFragment target;

  @UiThread
  public PhasedOutFragment_ViewBinding(PhasedOutFragment target, View source) {
    this.target = target;

    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhasedOutFragment target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.empty_view = null;
  }
}
