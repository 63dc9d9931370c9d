/*
 * Binds the activity's emptyView field to the view with id empty_view and clears it again on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class BeExcuterInfoActivity_ViewBinding implements Unbinder {
  private BeExcuterInfoActivity target;

  public BeExcuterInfoActivity_ViewBinding(BeExcuterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeExcuterInfoActivity_ViewBinding(BeExcuterInfoActivity target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    BeExcuterInfoActivity target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
  }
}
