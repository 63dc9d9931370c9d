/*
 * Connects ExecutiveSpecificationActivity's five view fields (list, title bar, name label, search
 * view and empty view) to views by id, and clears them again. The one-argument constructor
 * searches the window's decor view. findRequiredViewAsType fails when an id is missing or belongs
 * to a view of another type. unbind clears target before the fields, so calling it a second time
 * throws IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class ExecutiveSpecificationActivity_ViewBinding implements Unbinder {
  private ExecutiveSpecificationActivity target;

  public ExecutiveSpecificationActivity_ViewBinding(ExecutiveSpecificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveSpecificationActivity_ViewBinding(ExecutiveSpecificationActivity target,
      View source) {
    this.target = target;

    // Every field here is looked up as required; none of the five views is optional.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExecutiveSpecificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.tv_name = null;
    target.searchView = null;
    target.emptyView = null;
  }
}
