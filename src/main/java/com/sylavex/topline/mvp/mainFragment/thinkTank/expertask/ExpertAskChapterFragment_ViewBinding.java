/*
 * Wires ExpertAskChapterFragment's search view, expandable list, empty text view and delete icon
 * from the inflated fragment view. Clicks on the search view are routed to the fragment's onClick,
 * and unbind undoes all of it.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class ExpertAskChapterFragment_ViewBinding implements Unbinder {
  private ExpertAskChapterFragment target;

  /**
   * Keeps the clicked view so unbind can remove the listener set on it.
   */
  private View view7f090953;

  @UiThread
  public ExpertAskChapterFragment_ViewBinding(final ExpertAskChapterFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", SearchView.class);
    view7f090953 = view;
    // The debouncing listener ignores repeat clicks that come before the previous one has been
    // handled, which limits a double tap launching ExpertAskActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_expert_ask, "field 'mExpandableListView'", ExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAskChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mExpandableListView = null;
    target.emptyView = null;
    target.searchDelete = null;

    // Detaching the listener drops its reference to the fragment, so the view no longer keeps the
    // fragment reachable.
    view7f090953.setOnClickListener(null);
    view7f090953 = null;
  }
}
