/*
 * Connects the activity's four view fields to views found by id, and clears them again on unbind.
 * Each lookup requires the view to exist with the given type.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LeaderMessageActivity_ViewBinding implements Unbinder {
  private LeaderMessageActivity target;

  public LeaderMessageActivity_ViewBinding(LeaderMessageActivity target) {
    // Looks views up in the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public LeaderMessageActivity_ViewBinding(LeaderMessageActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderMessageActivity target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.case_name = null;
    target.emptyView = null;
  }
}
