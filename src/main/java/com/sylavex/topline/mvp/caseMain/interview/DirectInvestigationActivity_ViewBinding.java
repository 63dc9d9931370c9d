/*
 * Binds DirectInvestigationActivity's annotated fields to the views in its layout and sends clicks
 * on the add button to its no-argument onViewClicked. Each lookup fails at once if a view id is
 * missing or has an unexpected type. unbind clears the fields and the button's listener in turn.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class DirectInvestigationActivity_ViewBinding implements Unbinder {
  private DirectInvestigationActivity target;

  /**
   * Keeps the add button so unbind can remove its click listener.
   */
  private View view2131296560;

  public DirectInvestigationActivity_ViewBinding(DirectInvestigationActivity target) {
    // Lookups start from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DirectInvestigationActivity_ViewBinding(final DirectInvestigationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mPullRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // btn_add_dire is both a field and the click target, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    view2131296560 = view;
    // Clicks that come too close together are dropped, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectInvestigationActivity target = this.target;
    // Calling unbind a second time fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshList = null;
    target.emptyView = null;
    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;

    view2131296560.setOnClickListener(null);
    view2131296560 = null;
  }
}
