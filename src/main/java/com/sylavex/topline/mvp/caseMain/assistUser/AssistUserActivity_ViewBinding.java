/*
 * Binds AssistUserActivity's annotated view fields to views found under a root view. It also wires
 * the save view's click to tv_save through a debouncing listener, and unbind undoes both.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AssistUserActivity_ViewBinding implements Unbinder {
  private AssistUserActivity target;

  private View tvSaveView;

  public AssistUserActivity_ViewBinding(AssistUserActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AssistUserActivity_ViewBinding(final AssistUserActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    // The save view is looked up once and kept in tvSaveView, since it serves both the tvSave
    // field and the click handler that unbind must later detach.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'tv_save'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_save();
      }
    });
  }

  @Override
  public void unbind() {
    AssistUserActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mPullRefreshListView = null;
    target.empty_view = null;
    target.tvSave = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
