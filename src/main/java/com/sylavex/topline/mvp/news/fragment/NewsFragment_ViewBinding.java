/*
 * Wires NewsFragment's click handler. The constructor finds the required rl_operation view inside
 * source and sends its clicks to target.onClick through a debouncing listener. unbind removes the
 * listener and clears both references; a second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Kept so unbind can remove the listener from this view.
   */
  private View view7f0908d3;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_operation, "method 'onClick'");
    view7f0908d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0908d3.setOnClickListener(null);
    view7f0908d3 = null;
  }
}
