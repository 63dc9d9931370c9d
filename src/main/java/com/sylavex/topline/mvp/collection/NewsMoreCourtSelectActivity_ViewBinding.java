/*
 * Fills the four annotated view fields of NewsMoreCourtSelectActivity from a view tree and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the root.
 * Each lookup goes through findRequiredViewAsType, which throws if the id is missing or the view
 * has the wrong type. unbind works once; a second call throws.
 */
package com.sylavex.topline.mvp.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class NewsMoreCourtSelectActivity_ViewBinding implements Unbinder {
  private NewsMoreCourtSelectActivity target;

  @UiThread
  public NewsMoreCourtSelectActivity_ViewBinding(NewsMoreCourtSelectActivity target) {
    // The decor view holds the whole content set by setContentView, so this constructor must run
    // after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsMoreCourtSelectActivity_ViewBinding(NewsMoreCourtSelectActivity target, View source) {
    this.target = target;

    // The description string passed here appears in the exception message when the lookup fails.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsMoreCourtSelectActivity target = this.target;
    // A second unbind throws IllegalStateException, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.searchView = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
