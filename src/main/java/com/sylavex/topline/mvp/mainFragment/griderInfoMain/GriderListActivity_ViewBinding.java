/*
 * Connects the four view fields of GriderListActivity to their layout views by id, and can clear
 * them again. Lookups search the activity window's decor view unless a root view is given. Each
 * lookup fails at once if the id is missing or the view has another type. unbind drops the target
 * and then nulls each field.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class GriderListActivity_ViewBinding implements Unbinder {
  private GriderListActivity target;

  public GriderListActivity_ViewBinding(GriderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GriderListActivity_ViewBinding(GriderListActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    GriderListActivity target = this.target;
    // Calling unbind twice throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.emptyView = null;
    target.searchView = null;
  }
}
