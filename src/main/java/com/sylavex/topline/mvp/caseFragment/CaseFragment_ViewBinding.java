/*
 * Connects the fragment's five @BindView fields to views found in the inflated layout. Each lookup
 * fails with the field's name if the view is missing or of another type. unbind nulls those fields
 * and drops the target, and calling it twice throws IllegalStateException.
 */
package com.sylavex.topline.mvp.caseFragment;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class CaseFragment_ViewBinding implements Unbinder {
  private CaseFragment target;

  public CaseFragment_ViewBinding(CaseFragment target, View source) {
    this.target = target;

    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.spSelectType = Utils.findRequiredViewAsType(source, R.id.sp_select_type, "field 'spSelectType'", Spinner.class);
  }

  @Override
  public void unbind() {
    CaseFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.empty_view = null;
    target.searchView = null;
    target.text_total = null;
    target.spSelectType = null;
  }
}
