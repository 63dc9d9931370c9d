/*
 * Looks up the header, list, empty view, search and sort-bar views of a NewsMorePageActivity and
 * stores them in its fields. Taps on the two sort rows are routed to the activity's
 * onViewClicked(View). The row views are also kept in this object, so unbind can detach their
 * listeners after nulling the activity's fields. unbind must follow construction and may run only
 * once.
 */
package com.sylavex.topline.mvp.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class NewsMorePageActivity_ViewBinding implements Unbinder {
  private NewsMorePageActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own rlTime field is nulled
   * first.
   */
  private View rlTimeView;
  private View rlReadView;

  /**
   * With no root given, the window's decor view is searched, so the activity's content view must
   * already be set.
   */
  public NewsMorePageActivity_ViewBinding(NewsMorePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsMorePageActivity_ViewBinding(final NewsMorePageActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvnewsMore = Utils.findRequiredViewAsType(source, R.id.rv_news_more, "field 'rvnewsMore'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
    target.tvReadOrder = Utils.findRequiredViewAsType(source, R.id.tv_read_order, "field 'tvReadOrder'", TextView.class);
    // findRequiredView fails at bind time if the layout lacks this id, and castView then checks
    // that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // Both rows share one handler, which tells them apart by the clicked view passed through as
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onViewClicked'");
    target.rlRead = Utils.castView(view, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    rlReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsMorePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvnewsMore = null;
    target.emptyView = null;
    target.searchView = null;
    target.tvTimeOrder = null;
    target.tvReadOrder = null;
    target.rlTime = null;
    target.rlRead = null;
    target.ivTime = null;
    target.ivRead = null;

    // Clearing the listeners drops the anonymous classes that still hold the final target
    // reference.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
  }
}
