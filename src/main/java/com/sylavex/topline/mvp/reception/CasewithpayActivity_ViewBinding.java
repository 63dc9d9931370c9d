/*
 * Binds CasewithpayActivity's WebView and title bar by id when constructed and nulls both fields
 * on unbind; a view missing from the layout or of another type makes construction throw.
 */
package com.sylavex.topline.mvp.reception;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CasewithpayActivity_ViewBinding implements Unbinder {
  private CasewithpayActivity target;

  public CasewithpayActivity_ViewBinding(CasewithpayActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CasewithpayActivity_ViewBinding(CasewithpayActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    CasewithpayActivity target = this.target;
    // Rejects a second unbind, so a double release shows up as an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.topview = null;
  }
}
