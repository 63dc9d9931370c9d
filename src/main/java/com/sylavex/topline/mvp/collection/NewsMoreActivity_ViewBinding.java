/*
 * Binds the activity's layout views to its fields by id and sends clicks on the two sort rows to
 * onViewClicked. The one-argument constructor looks views up in the window's decor view, and each
 * required lookup throws if the view is missing or is not of the expected type. unbind nulls every
 * bound field and detaches both listeners; it may run only once, because it clears target and
 * throws if target is already null.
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

public class NewsMoreActivity_ViewBinding implements Unbinder {
  private NewsMoreActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these two rows.
   */
  private View rlTimeView;
  private View rlReadView;

  public NewsMoreActivity_ViewBinding(NewsMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsMoreActivity_ViewBinding(final NewsMoreActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvnewsMore = Utils.findRequiredViewAsType(source, R.id.rv_news_more, "field 'rvnewsMore'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
    target.tvReadOrder = Utils.findRequiredViewAsType(source, R.id.tv_read_order, "field 'tvReadOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // The debouncing listener drops a second click that arrives right after the first, so a quick
    // double tap does not flip the sort order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_read, "field 'rlRead' and method 'onViewClicked'");
    target.rlRead = Utils.castView(view, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    rlReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
    target.ivRead = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'ivRead'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsMoreActivity target = this.target;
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

    // Detaching the listeners stops the rows from calling back into the activity after unbind.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
  }
}
