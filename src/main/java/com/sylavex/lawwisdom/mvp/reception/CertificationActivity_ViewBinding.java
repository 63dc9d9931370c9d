/*
 * Connects CertificationActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title bar and both card images and routes clicks on the two images and
 * the next button to onViewClicked through debouncing listeners; unbind clears those fields and
 * listeners. Binding must run after setContentView, because it searches the window's decor view.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View viewIvSfz1;

  private View viewIvSfz2;

  private View viewIvNext;

  /**
   * Uses the activity's decor view as the search root.
   */
  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the view is missing, naming the field in its message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz1, "field 'ivSfz1' and method 'onViewClicked'");
    target.ivSfz1 = Utils.castView(view, R.id.iv_sfz1, "field 'ivSfz1'", ImageView.class);
    viewIvSfz1 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // cannot open two pickers or start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz2, "field 'ivSfz2' and method 'onViewClicked'");
    target.ivSfz2 = Utils.castView(view, R.id.iv_sfz2, "field 'ivSfz2'", ImageView.class);
    viewIvSfz2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field, so only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.ivSfz1 = null;
    target.ivSfz2 = null;

    viewIvSfz1.setOnClickListener(null);
    viewIvSfz1 = null;
    viewIvSfz2.setOnClickListener(null);
    viewIvSfz2 = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
  }
}
