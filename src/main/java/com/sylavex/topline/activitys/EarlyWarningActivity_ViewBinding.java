package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Binds EarlyWarningActivity's views. The constructor looks up the list, the top bar and the
 * empty-state text in the given root view and assigns them to the activity's fields. unbind clears
 * those fields and the target, so a binding can be released once.
 */
public class EarlyWarningActivity_ViewBinding implements Unbinder {
  private EarlyWarningActivity target;

  public EarlyWarningActivity_ViewBinding(EarlyWarningActivity target) {
    // Without an explicit root view, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EarlyWarningActivity_ViewBinding(EarlyWarningActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    EarlyWarningActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.topview = null;
    target.empty_view = null;
  }
}
