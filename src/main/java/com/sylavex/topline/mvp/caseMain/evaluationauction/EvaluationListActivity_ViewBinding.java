/*
 * Connects EvaluationListActivity's annotated fields to views found under a source view and routes
 * btn_add_dire clicks to target.onClick through a debouncing listener. unbind undoes both steps.
 * The one-argument constructor uses the activity's decor view as the source. unbind works only
 * once, because it clears target first and a second call throws.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class EvaluationListActivity_ViewBinding implements Unbinder {
  private EvaluationListActivity target;

  /**
   * Keeps the button view so that unbind can remove its click listener.
   */
  private View view7f090130;

  public EvaluationListActivity_ViewBinding(EvaluationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluationListActivity_ViewBinding(final EvaluationListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source view or if the view has a
    // different type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    view7f090130 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so quick double taps open the
    // registration screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_sur_refresh_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationListActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity.
    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;

    view7f090130.setOnClickListener(null);
    view7f090130 = null;
  }
}
