/*
 * Looks up the fragment's two RecyclerViews and its TextView by id in the inflated layout and
 * assigns them to its fields, then clears those fields on unbind.
 */
package com.sylavex.topline.mvp.caseMain.correlativeCase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class CorrelativeCaseFragmentLeft_ViewBinding implements Unbinder {
  private CorrelativeCaseFragmentLeft target;

  public CorrelativeCaseFragmentLeft_ViewBinding(CorrelativeCaseFragmentLeft target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is of another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recyclerView_all, "field 'recyclerViewAll'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CorrelativeCaseFragmentLeft target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.recyclerViewAll = null;
  }
}
