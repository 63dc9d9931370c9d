/*
 * Binds NewsSearchResultActivity's back button, search box, tab strip and pager by id. Back-button
 * clicks go to onViewClicked and tv_search clicks go to search(). unbind undoes all of this and
 * throws if called a second time.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;

public class NewsSearchResultActivity_ViewBinding implements Unbinder {
  private NewsSearchResultActivity target;

  private View view7f090421;

  private View view7f090daa;

  @UiThread
  public NewsSearchResultActivity_ViewBinding(NewsSearchResultActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsSearchResultActivity_ViewBinding(final NewsSearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f090421 = view;
    // Debounced so a rapid double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    // The tab strip and pager are only assigned; they get no click listeners here.
    target.tabSearchResult = Utils.findRequiredViewAsType(source, R.id.tab_search_result, "field 'tabSearchResult'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // tv_search has no field on target; only its listener is attached, kept in view7f090daa.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view7f090daa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    NewsSearchResultActivity target = this.target;
    // target is nulled on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.searchView = null;
    target.tabSearchResult = null;
    target.vpContent = null;

    // Listeners are cleared so the views no longer reach the released activity.
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
    view7f090daa.setOnClickListener(null);
    view7f090daa = null;
  }
}
