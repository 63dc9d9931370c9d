/*
 * Binds the WebView and TopViewLayout fields of a WebNewsViewActivity to views found under a root
 * view, and nulls them on unbind. The one-argument constructor takes the window's decor view as
 * that root.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class WebNewsViewActivity_ViewBinding implements Unbinder {
  private WebNewsViewActivity target;

  public WebNewsViewActivity_ViewBinding(WebNewsViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebNewsViewActivity_ViewBinding(WebNewsViewActivity target, View source) {
    this.target = target;

    // Lookup throws if no view has the id or the view is not of the given type, so the layout must
    // contain both.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  public void unbind() {
    WebNewsViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.topview = null;
  }
}
