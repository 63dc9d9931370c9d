/*
 * Wires a NewsMoreLeft's empty-state TextView and its news RecyclerView from a given root view.
 * unbind later clears both fields so the views can be released.
 */
package com.sylavex.topline.mvp.collection;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class NewsMoreLeft_ViewBinding implements Unbinder {
  private NewsMoreLeft target;

  public NewsMoreLeft_ViewBinding(NewsMoreLeft target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.rvnewsMore = Utils.findRequiredViewAsType(source, R.id.rv_news_more, "field 'rvnewsMore'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsMoreLeft target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.rvnewsMore = null;
  }
}
