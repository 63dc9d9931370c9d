/*
 * Binds the fragment's list and empty_view fields to the inflated view and sets both back to null
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.sylavex.topline.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class ExpertListFragment_ViewBinding implements Unbinder {
  private ExpertListFragment target;

  public ExpertListFragment_ViewBinding(ExpertListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    // The layout must contain both ids with matching view types, or binding fails when the view is
    // created.
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.empty_view = null;
  }
}
