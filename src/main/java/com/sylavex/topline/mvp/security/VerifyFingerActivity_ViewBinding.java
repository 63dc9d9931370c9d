/*
 * Butter Knife binding that finds the required iv_finger_icon view as a CircleImageView in the
 * activity's decor view and stores it in ivFingerIcon. unbind clears that field again.
 */
package com.sylavex.topline.mvp.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CircleImageView;

public class VerifyFingerActivity_ViewBinding implements Unbinder {
  private VerifyFingerActivity target;

  public VerifyFingerActivity_ViewBinding(VerifyFingerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyFingerActivity_ViewBinding(VerifyFingerActivity target, View source) {
    this.target = target;

    target.ivFingerIcon = Utils.findRequiredViewAsType(source, R.id.iv_finger_icon, "field 'ivFingerIcon'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    VerifyFingerActivity target = this.target;
    // target is cleared on the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFingerIcon = null;
  }
}
