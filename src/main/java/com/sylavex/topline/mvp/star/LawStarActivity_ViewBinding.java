/*
 * Fills LawStarActivity's view fields by looking up each id in a source view and casting the
 * result to the field's type. Taps on ll_time and ll_effect are routed to onViewClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the source.
 * unbind nulls every field and detaches both listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.sylavex.topline.mvp.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class LawStarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and null afterwards marks the bindings as cleared.
   */
  private LawStarActivity target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View llTimeView;
  private View llEffectView;

  public LawStarActivity_ViewBinding(LawStarActivity target) {
    // The decor view holds the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public LawStarActivity_ViewBinding(final LawStarActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message naming the field when the id is missing or the
    // view has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", TextView.class);
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    // The view is found once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a fast double
    // tap does not toggle the sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEffectSort = Utils.findRequiredViewAsType(source, R.id.tv_effect_sort, "field 'tvEffectSort'", TextView.class);
    target.ivEffectSort = Utils.findRequiredViewAsType(source, R.id.iv_effect_sort, "field 'ivEffectSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_effect, "field 'llEffect' and method 'onViewClicked'");
    target.llEffect = Utils.castView(view, R.id.ll_effect, "field 'llEffect'", LinearLayout.class);
    llEffectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LawStarActivity target = this.target;
    // A second call finds target null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.searchView = null;
    target.recycle = null;
    target.emptyView = null;
    target.topTitle = null;
    target.llSearchView = null;
    target.tips = null;
    target.one = null;
    target.count = null;
    target.ivTwo = null;
    target.tvTimeSort = null;
    target.ivTimeSort = null;
    target.llTime = null;
    target.tvEffectSort = null;
    target.ivEffectSort = null;
    target.llEffect = null;
    target.nav = null;

    // Removing the listeners stops these views from keeping the activity reachable after unbind.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    llEffectView.setOnClickListener(null);
    llEffectView = null;
  }
}
