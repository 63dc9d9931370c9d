/*
 * Connects SuperviseDetailActivity's tvSuperviseNumTitle to its view by id, and clears it again in
 * unbind.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class SuperviseDetailActivity_ViewBinding implements Unbinder {
  private SuperviseDetailActivity target;

  public SuperviseDetailActivity_ViewBinding(SuperviseDetailActivity target) {
    // With no source given, the view is searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SuperviseDetailActivity_ViewBinding(SuperviseDetailActivity target, View source) {
    this.target = target;

    target.tvSuperviseNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_supervise_num_title, "field 'tvSuperviseNumTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperviseDetailActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuperviseNumTitle = null;
  }
}
