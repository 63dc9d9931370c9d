/*
 * Binds NewsSystemSetupActivity's views to its fields and sends clicks on the font row and the
 * cache row to the activity's onViewClicked. Both rows share that one handler, which gets the
 * clicked view so it can tell them apart. The single-argument constructor searches the activity
 * window's decor view. unbind nulls every bound field and removes both listeners. It may run only
 * once: a second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class NewsSystemSetupActivity_ViewBinding implements Unbinder {
  private NewsSystemSetupActivity target;

  /**
   * Kept only so unbind can remove the listener from the font row; view7f0908a8 does the same for
   * the cache row.
   */
  private View view7f0908b7;

  private View view7f0908a8;

  public NewsSystemSetupActivity_ViewBinding(NewsSystemSetupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsSystemSetupActivity_ViewBinding(final NewsSystemSetupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and the method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_font, "field 'rlFont' and method 'onViewClicked'");
    target.rlFont = Utils.castView(view, R.id.rl_font, "field 'rlFont'", RelativeLayout.class);
    view7f0908b7 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive in quick succession
    // after one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view7f0908a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
        // rlLogout and topView are bound as fields only, with no click handling attached here.
        target.rlLogout = Utils.findRequiredViewAsType(source, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsSystemSetupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFont = null;
        target.tvSize = null;
        target.rlCache = null;
        target.topView = null;
        target.rlLogout = null;

    view7f0908b7.setOnClickListener(null);
    view7f0908b7 = null;
    view7f0908a8.setOnClickListener(null);
    view7f0908a8 = null;
  }
}
