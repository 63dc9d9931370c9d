/*
 * Connects SeachGriderActivity's views and click handlers by resource id. The constructor finds
 * each required view under the source view, stores it in the activity's field, and gives the three
 * clickable views debouncing listeners that call onViewClicked or iv_grider_search. unbind nulls
 * those fields and listeners and may run only once.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.GriderSearchView;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Implements Unbinder so its owner can release the bindings; target is set from construction until
 * unbind.
 */
public class SeachGriderActivity_ViewBinding implements Unbinder {
  private SeachGriderActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090124;

  private View view7f090125;

  private View view7f09045f;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public SeachGriderActivity_ViewBinding(SeachGriderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachGriderActivity_ViewBinding(final SeachGriderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field when the id is missing or the
    // view has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.spGridProvince = Utils.findRequiredViewAsType(source, R.id.sp_grid_province, "field 'spGridProvince'", Spinner.class);
    target.spGridCity = Utils.findRequiredViewAsType(source, R.id.sp_grid_city, "field 'spGridCity'", Spinner.class);
    target.spGridArea = Utils.findRequiredViewAsType(source, R.id.sp_grid_area, "field 'spGridArea'", Spinner.class);
    target.spGridTown = Utils.findRequiredViewAsType(source, R.id.sp_grid_town, "field 'spGridTown'", Spinner.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", GriderSearchView.class);
    target.gdGridSelected = Utils.findRequiredViewAsType(source, R.id.gd_grid_selected, "field 'gdGridSelected'", ScrollGridView.class);
    // Both buttons share onViewClicked, which tells them apart by view id;
    // DebouncingOnClickListener ignores a repeat click that comes before the first is handled.
    view = Utils.findRequiredView(source, R.id.bt_lunch_command_return, "method 'onViewClicked'");
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lunch_command_sure, "method 'onViewClicked'");
    view7f090125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grider_search, "method 'iv_grider_search'");
    view7f09045f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_grider_search();
      }
    });
  }

  @Override
  public void unbind() {
    SeachGriderActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.empty_view = null;
    target.spGridProvince = null;
    target.spGridCity = null;
    target.spGridArea = null;
    target.spGridTown = null;
    target.searchView = null;
    target.gdGridSelected = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view7f090124.setOnClickListener(null);
    view7f090124 = null;
    view7f090125.setOnClickListener(null);
    view7f090125 = null;
    view7f09045f.setOnClickListener(null);
    view7f09045f = null;
  }
}
