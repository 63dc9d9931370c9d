/*
 * Connects a SeachSCGriderActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and hooks the return and confirm buttons to the activity's
 * onViewClicked. unbind reverses all of this. The binding keeps the target and the two clickable
 * views as its own state, so that unbind can clear both the activity's fields and the listeners.
 * Build it after the layout is in place, and call unbind once when the activity is torn down.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class SeachSCGriderActivity_ViewBinding implements Unbinder {
  private SeachSCGriderActivity target;

  /**
   * Kept only so unbind can remove the listener set below. The activity field holds the same view,
   * cast to Button.
   */
  private View btLunchCommandReturnView;

  private View btLunchCommandSureView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * the required lookups below fail.
   */
  public SeachSCGriderActivity_ViewBinding(SeachSCGriderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeachSCGriderActivity_ViewBinding(final SeachSCGriderActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view has a
    // different type. A layout change that drops any of these ids therefore breaks binding at
    // construction.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.spGridProvince = Utils.findRequiredViewAsType(source, R.id.sp_grid_province, "field 'spGridProvince'", Spinner.class);
    target.spGridCity = Utils.findRequiredViewAsType(source, R.id.sp_grid_city, "field 'spGridCity'", Spinner.class);
    target.spGridArea = Utils.findRequiredViewAsType(source, R.id.sp_grid_area, "field 'spGridArea'", Spinner.class);
    target.spGridTown = Utils.findRequiredViewAsType(source, R.id.sp_grid_town, "field 'spGridTown'", Spinner.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchView'", SearchView.class);
    target.gdGridSelected = Utils.findRequiredViewAsType(source, R.id.gd_grid_selected, "field 'gdGridSelected'", ScrollGridView.class);
    target.tvGridOperatorTitle = Utils.findRequiredViewAsType(source, R.id.tv_grid_operator_title, "field 'tvGridOperatorTitle'", TextView.class);
    target.llGrid = Utils.findRequiredViewAsType(source, R.id.ll_grid, "field 'llGrid'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_lunch_command_return, "field 'btLunchCommandReturn' and method 'onViewClicked'");
    target.btLunchCommandReturn = Utils.castView(view, R.id.bt_lunch_command_return, "field 'btLunchCommandReturn'", Button.class);
    btLunchCommandReturnView = view;
    // The debouncing listener drops repeat taps that arrive before the first tap has been handled.
    // Both buttons call the same onViewClicked, so the activity must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_lunch_command_sure, "field 'btLunchCommandSure' and method 'onViewClicked'");
    target.btLunchCommandSure = Utils.castView(view, R.id.bt_lunch_command_sure, "field 'btLunchCommandSure'", Button.class);
    btLunchCommandSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layBuuton = Utils.findRequiredViewAsType(source, R.id.lay_buuton, "field 'layBuuton'", LinearLayout.class);
    target.etAddressContent = Utils.findRequiredViewAsType(source, R.id.et_address_content, "field 'etAddressContent'", EditText.class);
  }

  @Override
  public void unbind() {
    SeachSCGriderActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding single-use, even if a later step in this method
    // throws.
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
    target.tvGridOperatorTitle = null;
    target.llGrid = null;
    target.btLunchCommandReturn = null;
    target.btLunchCommandSure = null;
    target.layBuuton = null;
    target.etAddressContent = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the final target
    // parameter and so keeps the activity reachable.
    btLunchCommandReturnView.setOnClickListener(null);
    btLunchCommandReturnView = null;
    btLunchCommandSureView.setOnClickListener(null);
    btLunchCommandSureView = null;
  }
}
