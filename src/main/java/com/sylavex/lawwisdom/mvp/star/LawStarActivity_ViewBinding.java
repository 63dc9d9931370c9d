/*
 * Binds LawStarActivity's annotated view fields to the views under a root view, and connects the
 * time and effect sort rows to onViewClicked. ButterKnife.bind(this) in the activity uses this
 * class, and the Unbinder it returns is the one the activity releases in onDestroy. unbind clears
 * every field set here and removes both click listeners, so the activity must not touch its view
 * fields after onDestroy.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStarActivity_ViewBinding implements Unbinder {
  private LawStarActivity target;

  /**
   * These are kept separately so unbind can still remove the click listeners after the target's
   * fields have been set to null.
   */
  private View viewLlTime;
  private View viewLlEffect;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public LawStarActivity_ViewBinding(LawStarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LawStarActivity_ViewBinding(final LawStarActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the field name in the message if the id is missing or has a
    // different view type, so the layout must contain every bound id with the matching type.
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
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    viewLlTime = view;
    // DebouncingOnClickListener ignores further clicks that come before the previous one has been
    // handled, so quick repeated taps do not each flip the time sort.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEffectSort = Utils.findRequiredViewAsType(source, R.id.tv_effect_sort, "field 'tvEffectSort'", TextView.class);
    target.ivEffectSort = Utils.findRequiredViewAsType(source, R.id.iv_effect_sort, "field 'ivEffectSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_effect, "field 'llEffect' and method 'onViewClicked'");
    target.llEffect = Utils.castView(view, R.id.ll_effect, "field 'llEffect'", LinearLayout.class);
    viewLlEffect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LawStarActivity target = this.target;
    // A second call throws instead of clearing the fields twice, because target is set to null on
    // the first call.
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

    viewLlTime.setOnClickListener(null);
    viewLlTime = null;
    viewLlEffect.setOnClickListener(null);
    viewLlEffect = null;
  }
}
