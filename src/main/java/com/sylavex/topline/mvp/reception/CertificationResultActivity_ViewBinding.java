/*
 * Binds CertificationResultActivity's title bar, its tv_next_ok text and the iv_ok image, and
 * forwards iv_ok clicks to the activity's no-argument onViewClicked. tvNextOk is bound without any
 * listener; unbind clears all three fields and detaches the single listener.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CertificationResultActivity_ViewBinding implements Unbinder {
  private CertificationResultActivity target;

  /**
   * Kept so unbind can remove the listener after the activity field is cleared.
   */
  private View ivOkView;

  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationResultActivity_ViewBinding(final CertificationResultActivity target,
      View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvNextOk = Utils.findRequiredViewAsType(source, R.id.tv_next_ok, "field 'tvNextOk'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", ImageView.class);
    ivOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is not passed on, since only one view leads here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationResultActivity target = this.target;
    // Throws on a second unbind rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvNextOk = null;
    target.ivOk = null;

    ivOkView.setOnClickListener(null);
    ivOkView = null;
  }
}
