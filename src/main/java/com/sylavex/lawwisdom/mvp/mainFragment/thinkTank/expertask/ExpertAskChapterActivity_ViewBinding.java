/*
 * Looks up top_view in the given source view, casts it to TopViewLayout and stores it in the
 * activity's mTopLayout; unbind reverses this.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertAskChapterActivity_ViewBinding implements Unbinder {
  private ExpertAskChapterActivity target;

  public ExpertAskChapterActivity_ViewBinding(ExpertAskChapterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAskChapterActivity_ViewBinding(ExpertAskChapterActivity target, View source) {
    this.target = target;

    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopLayout'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    ExpertAskChapterActivity target = this.target;
    // Unbind may run only once, and target is cleared before the field so that a repeat call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopLayout = null;
  }
}
