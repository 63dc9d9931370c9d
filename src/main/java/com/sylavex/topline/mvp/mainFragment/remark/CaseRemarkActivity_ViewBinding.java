/*
 * Binds CaseRemarkActivity's three view fields and the add-remark click handler from its layout,
 * and releases them in unbind. The one-argument constructor uses the window's decor view as the
 * root for the lookups. unbind may run only once.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CaseRemarkActivity_ViewBinding implements Unbinder {
  private CaseRemarkActivity target;

  private View viewTvAddRemark;

  public CaseRemarkActivity_ViewBinding(CaseRemarkActivity target) {
    // Looks views up from the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseRemarkActivity_ViewBinding(final CaseRemarkActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The message names
    // the field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    viewTvAddRemark = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'tv_add_remark'");
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap starts a single add screen.
    viewTvAddRemark.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_remark();
      }
    });
  }

  @Override
  public void unbind() {
    CaseRemarkActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.emptyView = null;

    // Detaches the listener so the view no longer holds the activity after unbinding.
    viewTvAddRemark.setOnClickListener(null);
    viewTvAddRemark = null;
  }
}
