/*
 * Looks up the title bar, pull-to-refresh list and empty-state text of PunishmentReasonActivity
 * and stores them in its fields. unbind nulls all three, and it may run only once.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class PunishmentReasonActivity_ViewBinding implements Unbinder {
  private PunishmentReasonActivity target;

  public PunishmentReasonActivity_ViewBinding(PunishmentReasonActivity target) {
    // Searches the window's decor view, so this works only after setContentView has installed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public PunishmentReasonActivity_ViewBinding(PunishmentReasonActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // Each lookup throws if the id is missing or the view has another type, which stops binding at
    // the first mismatch.
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_refresh_mesure_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    PunishmentReasonActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;
  }
}
