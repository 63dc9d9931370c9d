/*
 * Binds GridAssistFragment's list and empty-view fields from a root view, and clears them on
 * unbind.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;

public class GridAssistFragment_ViewBinding implements Unbinder {
  private GridAssistFragment target;

  public GridAssistFragment_ViewBinding(GridAssistFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with a message naming the field if the id is
    // missing or the view has the wrong type.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    GridAssistFragment target = this.target;
    // A second unbind throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.empty_view = null;
  }
}
