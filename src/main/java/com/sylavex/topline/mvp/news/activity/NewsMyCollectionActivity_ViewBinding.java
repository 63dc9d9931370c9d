/*
 * Wires NewsMyCollectionActivity's views when constructed. Four display views are looked up and
 * cast into the activity's fields. Six type tabs are stored the same way and given debounced click
 * listeners that call onViewClicked. Each tab is also kept in clickViews so that unbind can detach
 * its listener. unbind nulls every field and clears the listeners, and may run only once. A
 * missing id or a wrong view type makes construction throw an exception that names the field.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

/**
 * Butter Knife binding of NewsMyCollectionActivity (written from its @BindView / @OnClick fields, as
 * the annotation processor would): the six type tabs go to onViewClicked.
 */
public class NewsMyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private NewsMyCollectionActivity target;

  /**
   * Tab views whose listeners unbind must clear, one slot per tab.
   */
  private View[] clickViews;

  public NewsMyCollectionActivity_ViewBinding(NewsMyCollectionActivity target) {
    // Binds against the activity's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsMyCollectionActivity_ViewBinding(final NewsMyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // The size must equal the number of tabs stored below, because unbind clears the listener of
    // every slot.
    clickViews = new View[6];
    // findRequiredView throws with this description when the id is absent; castView then checks
    // the type, so each error names the field.
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    clickViews[0] = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the main thread re-enables
    // it, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so one handler serves all six tabs.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notic, "field 'tvNotic' and method 'onViewClicked'");
    target.tvNotic = Utils.castView(view, R.id.tv_notic, "field 'tvNotic'", TextView.class);
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    clickViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    clickViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio, "field 'tvAudio' and method 'onViewClicked'");
    target.tvAudio = Utils.castView(view, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    clickViews[4] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_file, "field 'tvFile' and method 'onViewClicked'");
    target.tvFile = Utils.castView(view, R.id.tv_file, "field 'tvFile'", TextView.class);
    clickViews[5] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsMyCollectionActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above even if clearing below
    // throws.
    this.target = null;

    target.topview = null;
    target.searchView = null;
    target.rvMyCollection = null;
    target.emptyView = null;
    target.tvNews = null;
    target.tvNotic = null;
    target.tvPicture = null;
    target.tvVideo = null;
    target.tvAudio = null;
    target.tvFile = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity reachable.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    // Released with the target, leaving this binding holding no views.
    clickViews = null;
  }
}
