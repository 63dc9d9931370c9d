/*
 * Wires SecuritySettingsActivity's views and click handlers to its layout, and undoes both on
 * unbind. The one-argument constructor binds against the window's decor view. The two-argument one
 * looks up the title bar and the fingerprint icon, and sends taps on the icon and on the password
 * row to iv_fingerprint and onViewClicked through debouncing listeners.
 */
package com.sylavex.topline.mvp.security;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SecuritySettingsActivity_ViewBinding implements Unbinder {
  private SecuritySettingsActivity target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  private View view7f090453;

  private View view7f090556;

  public SecuritySettingsActivity_ViewBinding(SecuritySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fingerprint, "field 'ivFingerprint' and method 'iv_fingerprint'");
    target.ivFingerprint = Utils.castView(view, R.id.iv_fingerprint, "field 'ivFingerprint'", ImageView.class);
    view7f090453 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts the fingerprint flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fingerprint();
      }
    });
    // This row has no matching field, so it is found only to attach its click handler.
    view = Utils.findRequiredView(source, R.id.lay_person_alter_password, "method 'onViewClicked'");
    view7f090556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySettingsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.ivFingerprint = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090556.setOnClickListener(null);
    view7f090556 = null;
  }
}
