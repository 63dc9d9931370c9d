/*
 * Binds the activity's top bar and list view, either from its window's decor view or from a given
 * view, and clears both fields on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class OverdueCaseUnitListActivity_ViewBinding implements Unbinder {
  private OverdueCaseUnitListActivity target;

  public OverdueCaseUnitListActivity_ViewBinding(OverdueCaseUnitListActivity target) {
    // Uses the decor view as the search root, so the ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OverdueCaseUnitListActivity_ViewBinding(OverdueCaseUnitListActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    OverdueCaseUnitListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.listView = null;
  }
}
