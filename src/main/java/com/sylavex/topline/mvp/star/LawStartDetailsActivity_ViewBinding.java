/*
 * Connects LawStartDetailsActivity's topView and wvLawStart fields to the views with ids top_view
 * and wv_law_start. unbind nulls both fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.sylavex.topline.mvp.star;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class LawStartDetailsActivity_ViewBinding implements Unbinder {
  private LawStartDetailsActivity target;

  public LawStartDetailsActivity_ViewBinding(LawStartDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LawStartDetailsActivity_ViewBinding(LawStartDetailsActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.wvLawStart = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'wvLawStart'", WebView.class);
  }

  @Override
  public void unbind() {
    LawStartDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.wvLawStart = null;
  }
}
