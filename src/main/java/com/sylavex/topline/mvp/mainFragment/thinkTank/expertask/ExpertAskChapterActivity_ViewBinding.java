/*
 * Binds ExpertAskChapterActivity's top bar field to top_view for the life of the binding and
 * clears it on unbind.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertAskChapterActivity_ViewBinding implements Unbinder {
  private ExpertAskChapterActivity target;

  @UiThread
  public ExpertAskChapterActivity_ViewBinding(ExpertAskChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpertAskChapterActivity_ViewBinding(ExpertAskChapterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TopViewLayout, so a layout change fails at bind time.
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopLayout'", TopViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertAskChapterActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
  }
}
