/*
 * Binds four of the case list activity's view fields to layout ids and clears them in unbind. The
 * activity looks up the spinner and the inner ListView itself, since this class does not set them.
 * Each lookup throws if the id is missing or the view has another type, and a second unbind throws
 * because target is already null.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class JurisdictionCaseListActivity_ViewBinding implements Unbinder {
  private JurisdictionCaseListActivity target;

  public JurisdictionCaseListActivity_ViewBinding(JurisdictionCaseListActivity target) {
    // Uses the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public JurisdictionCaseListActivity_ViewBinding(JurisdictionCaseListActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    JurisdictionCaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mPullRefreshListView = null;
    target.empty_view = null;
    target.searchView = null;
  }
}
