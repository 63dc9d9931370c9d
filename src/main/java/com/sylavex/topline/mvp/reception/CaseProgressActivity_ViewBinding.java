/*
 * Wires the two views of CaseProgressActivity by id into its fields and clears them on unbind; a
 * missing view or one of the wrong type makes findRequiredViewAsType throw while the binding is
 * built.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CaseProgressActivity_ViewBinding implements Unbinder {
  private CaseProgressActivity target;

  public CaseProgressActivity_ViewBinding(CaseProgressActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CaseProgressActivity_ViewBinding(CaseProgressActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.wvLawStart = Utils.findRequiredViewAsType(source, R.id.wv_law_start, "field 'wvLawStart'", WebView.class);
  }

  @Override
  public void unbind() {
    CaseProgressActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.wvLawStart = null;
  }
}
