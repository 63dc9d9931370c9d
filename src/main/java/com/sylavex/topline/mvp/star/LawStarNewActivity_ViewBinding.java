/*
 * Finds the topview id in the decor view, or in a given source view, and assigns it to the
 * activity's field. unbind clears that field and throws IllegalStateException if called a second
 * time.
 */
package com.sylavex.topline.mvp.star;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LawStarNewActivity_ViewBinding implements Unbinder {
  private LawStarNewActivity target;

  public LawStarNewActivity_ViewBinding(LawStarNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawStarNewActivity_ViewBinding(LawStarNewActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing or is not a TopViewLayout.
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
