/*
 * Binds the view with id rl_operation to NewsFragment's onClick through ButterKnife's debouncing
 * click listener, and removes that link in unbind.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View rlOperationView;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_operation, "method 'onClick'");
    rlOperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one clears target; removing the listener stops the
    // view from calling into the released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlOperationView.setOnClickListener(null);
    rlOperationView = null;
  }
}
