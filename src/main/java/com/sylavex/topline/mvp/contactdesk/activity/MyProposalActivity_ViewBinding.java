/*
 * Binds MyProposalActivity's views: it finds each view by id under a root view, casts it to the
 * field's type, and routes clicks on the case-type row to onViewClicked through a debouncing
 * listener. unbind releases all of these, and can be called only once.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class MyProposalActivity_ViewBinding implements Unbinder {
  private MyProposalActivity target;

  private View rlCaseTypeClickView;

  public MyProposalActivity_ViewBinding(MyProposalActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyProposalActivity_ViewBinding(final MyProposalActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    // This view is kept after casting so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.rl_case_type, "field 'rlCaseType' and method 'onViewClicked'");
    target.rlCaseType = Utils.castView(view, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    rlCaseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyProposalActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be collected even while this binding object is
    // still referenced.
    target.topView = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;

    rlCaseTypeClickView.setOnClickListener(null);
    rlCaseTypeClickView = null;
  }
}
