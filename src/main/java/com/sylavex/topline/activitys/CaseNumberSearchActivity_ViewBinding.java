/*
 * Binds the views of a case-number search screen into the activity's fields and wires four click
 * handlers, then undoes all of it on unbind. The constructor looks up each view by id under the
 * given root and casts it to the field's type. For each clickable view it keeps the view in a
 * viewSource field so unbind can detach its listener. Each listener is debounced and forwards to a
 * no-argument method on the activity. unbind may run only once; a second call throws because
 * target is already null.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class CaseNumberSearchActivity_ViewBinding implements Unbinder {
  private CaseNumberSearchActivity target;

  /**
   * Kept only so unbind can clear the listener set on the tv_year view; viewSource1, viewSource2
   * and viewSource3 do the same for tv_type, iv_add and iv_search.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  public CaseNumberSearchActivity_ViewBinding(CaseNumberSearchActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's whole view tree once its content is set.
    this(target, target.getWindow().getDecorView());
  }

  public CaseNumberSearchActivity_ViewBinding(final CaseNumberSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of a different class makes these lookups throw, with the field name
    // in the message, so the layout and the activity's fields must stay in step.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // Fetched as a plain View first because the same view serves both the field assignment and the
    // click listener below.
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_year();
      }
    });
    target.tv_daizi = Utils.findRequiredViewAsType(source, R.id.tv_daizi, "field 'tv_daizi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'tv_type'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'iv_add'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_add();
      }
    });
    target.ll_add_case = Utils.findRequiredViewAsType(source, R.id.ll_add_case, "field 'll_add_case'", LinearLayout.class);
    target.caseNumberTv = Utils.findRequiredViewAsType(source, R.id.case_number_tv, "field 'caseNumberTv'", TextView.class);
    // iv_search has a click handler but no field, so only the listener is bound and unbind has no
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'iv_search'");
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_search();
      }
    });
  }

  @Override
  public void unbind() {
    CaseNumberSearchActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
    target.emptyView = null;
    target.topview = null;
    target.searchView = null;
    target.tv_year = null;
    target.tv_daizi = null;
    target.tv_type = null;
    target.et_number = null;
    target.iv_add = null;
    target.ll_add_case = null;
    target.caseNumberTv = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // captures the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
