/*
 * Connects the fragment's searchView, expandable list and empty view to their fields and routes
 * clicks on searchView to the fragment's onClick; unbind nulls the fields and detaches that
 * listener.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class ExpertAskChapterFragment_ViewBinding implements Unbinder {
  private ExpertAskChapterFragment target;

  private View searchViewRef;

  public ExpertAskChapterFragment_ViewBinding(final ExpertAskChapterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", SearchView.class);
    // Kept so that unbind can remove the click listener after the target fields are cleared.
    searchViewRef = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a fast double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mExpandableListView = Utils.findRequiredViewAsType(source, R.id.expandable_list_expert_ask, "field 'mExpandableListView'", ExpandableListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertAskChapterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.mExpandableListView = null;
    target.emptyView = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
  }
}
