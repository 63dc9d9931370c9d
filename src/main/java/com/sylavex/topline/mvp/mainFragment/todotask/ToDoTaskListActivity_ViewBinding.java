package com.sylavex.topline.mvp.mainFragment.todotask;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class ToDoTaskListActivity_ViewBinding implements Unbinder {
  private ToDoTaskListActivity target;

  public ToDoTaskListActivity_ViewBinding(ToDoTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToDoTaskListActivity_ViewBinding(ToDoTaskListActivity target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    ToDoTaskListActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.topview = null;
    target.searchView = null;
    target.mPullRefreshListView = null;
  }
}
