/*
 * Binds NewsMoreActivity's annotated fields to views found under a root view, by default the
 * activity window's decor view. It routes rl_time and rl_read clicks through debouncing listeners
 * to onViewClicked. unbind nulls every bound field and detaches those two listeners, and it may
 * run only once.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsMoreActivity_ViewBinding implements Unbinder {
  private NewsMoreActivity target;

  /**
   * Kept so that unbind can detach the click listeners attached to these two views.
   */
  private View rlTimeView;
  private View rlReadView;

  public NewsMoreActivity_ViewBinding(NewsMoreActivity target) {
    // The decor view holds the layout only after setContentView, which is why the activity binds
    // after calling it.
    this(target, target.getWindow().getDecorView());
  }

  public NewsMoreActivity_ViewBinding(final NewsMoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has a different type, naming the
    // field in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvnewsMore = Utils.findRequiredViewAsType(source, R.id.rv_news_more, "field 'rvnewsMore'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tvTimeOrder = Utils.findRequiredViewAsType(source, R.id.tv_time_order, "field 'tvTimeOrder'", TextView.class);
    target.tvReadOrder = Utils.findRequiredViewAsType(source, R.id.tv_read_order, "field 'tvReadOrder'", TextView.class);
    // A single lookup serves both the rlTime field and the onViewClicked click handler.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    rlTimeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the tapped view to
    // onViewClicked.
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
    // Clearing target first makes a second unbind fail here, instead of nulling fields again.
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

    // Removing the listeners drops their references back to the activity once it is destroyed.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlReadView.setOnClickListener(null);
    rlReadView = null;
  }
}
