/*
 * Finds the webview in WebComputerActivity's layout and assigns it to the activity's field. unbind
 * clears that field and this binding's reference, and throws if called again. No click listeners
 * are wired here, so unbind has nothing else to release.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class WebComputerActivity_ViewBinding implements Unbinder {
  private WebComputerActivity target;

  public WebComputerActivity_ViewBinding(WebComputerActivity target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public WebComputerActivity_ViewBinding(WebComputerActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebComputerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
