/*
 * Binds SurveyItemListActivity's view fields to views found under a root view and wires a
 * debounced click on the add button to target.onClick(). Every lookup is required, so a missing or
 * wrongly typed view makes the constructor fail. unbind clears those references and the listener
 * once; a second call throws.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SurveyItemListActivity_ViewBinding implements Unbinder {
  private SurveyItemListActivity target;

  /**
   * Kept separately so that unbind can still detach the listener after the target's button field
   * has been cleared.
   */
  private View btnAddDireView;

  /**
   * Uses the window's decor view as the search root, which covers the whole activity layout.
   */
  public SurveyItemListActivity_ViewBinding(SurveyItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SurveyItemListActivity_ViewBinding(final SurveyItemListActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onClick'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", Button.class);
    btnAddDireView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.textTotalNumber = Utils.findRequiredViewAsType(source, R.id.text_total_number, "field 'textTotalNumber'", TextView.class);
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_sur_refresh_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    SurveyItemListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.textTitle = null;
    target.btnAddDire = null;
    target.textTotalNumber = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;

    // Removing the listener releases the anonymous class's captured reference to the activity.
    btnAddDireView.setOnClickListener(null);
    btnAddDireView = null;
  }
}
