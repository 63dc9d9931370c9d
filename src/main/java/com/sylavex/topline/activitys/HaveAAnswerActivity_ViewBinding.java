/*
 * Binds HaveAAnswerActivity's title bar, commit and cancel text views and answer input to their
 * ids; each lookup throws if the view is missing or of another type. unbind nulls the four fields
 * and throws if the bindings were already cleared, so it can run only once per binding.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class HaveAAnswerActivity_ViewBinding implements Unbinder {
  private HaveAAnswerActivity target;

  public HaveAAnswerActivity_ViewBinding(HaveAAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view must contain all four ids; this form lets a caller pass a view other than the
   * window's decor view.
   */
  public HaveAAnswerActivity_ViewBinding(HaveAAnswerActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.commitTV = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'commitTV'", TextView.class);
    target.cancelTV = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancelTV'", TextView.class);
    target.contentET = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'contentET'", EditText.class);
  }

  @Override
  public void unbind() {
    HaveAAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.commitTV = null;
    target.cancelTV = null;
    target.contentET = null;
  }
}
