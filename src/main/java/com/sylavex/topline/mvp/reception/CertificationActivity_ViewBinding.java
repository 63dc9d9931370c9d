/*
 * Binds CertificationActivity's title bar and two ID-card image views, and routes clicks on those
 * images and on the next button to the activity's onViewClicked, passing the clicked view along.
 * The View references are kept only so unbind can detach the listeners; unbind nulls the activity
 * fields first, then removes each listener.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View ivSfz1View;

  private View ivSfz2View;

  private View ivNextView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sfz1, "field 'ivSfz1' and method 'onViewClicked'");
    target.ivSfz1 = Utils.castView(view, R.id.iv_sfz1, "field 'ivSfz1'", ImageView.class);
    ivSfz1View = view;
    // The debouncing listener drops a second click that arrives before the first one's handling is
    // released, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz2, "field 'ivSfz2' and method 'onViewClicked'");
    target.ivSfz2 = Utils.castView(view, R.id.iv_sfz2, "field 'ivSfz2'", ImageView.class);
    ivSfz2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_next gets a listener but no activity field, so only its View is stored here.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.ivSfz1 = null;
    target.ivSfz2 = null;

    // Detaching the listeners drops the references they hold to the activity.
    ivSfz1View.setOnClickListener(null);
    ivSfz1View = null;
    ivSfz2View.setOnClickListener(null);
    ivSfz2View = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
