/*
 * Binds LawStarNewActivity's topview field to the view with that id, and releases it in unbind. A
 * second unbind call throws because target has already been cleared.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStarNewActivity_ViewBinding implements Unbinder {
  private LawStarNewActivity target;

  public LawStarNewActivity_ViewBinding(LawStarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawStarNewActivity_ViewBinding(LawStarNewActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    LawStarNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
  }
}
