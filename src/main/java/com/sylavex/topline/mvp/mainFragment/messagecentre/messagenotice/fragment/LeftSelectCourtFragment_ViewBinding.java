/*
 * Connects LeftSelectCourtFragment to its layout: the constructor finds each required view in
 * source, stores it in the matching fragment field and attaches click handlers to three of them.
 * unbind undoes this once, clearing the fields and listeners so the views stop referencing the
 * fragment. The constructor must run after the layout is inflated, and unbind may be called only
 * once per binding.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class LeftSelectCourtFragment_ViewBinding implements Unbinder {
  private LeftSelectCourtFragment target;

  /**
   * The three raw clickable views are kept only so unbind can remove their listeners later.
   */
  private View ivParentNodeView;

  private View tvParentNameView;

  private View tvOnlineView;

  public LeftSelectCourtFragment_ViewBinding(final LeftSelectCourtFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field, taken from its description
    // string, when the ID is missing from source, so every ID listed here must exist in the
    // layout.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_parent_Node, "field 'ivParentNode' and method 'onViewClicked'");
    target.ivParentNode = Utils.castView(view, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    ivParentNodeView = view;
    // Both the parent-node icon and the parent-name text call onViewClicked, so either tap does
    // the same thing; the debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_parent_Name, "field 'tvParentName' and method 'onViewClicked'");
    target.tvParentName = Utils.castView(view, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    tvParentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Taps on this view call check instead; the view is cast to ImageView, so the layout element
    // must be one.
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'check'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", ImageView.class);
    tvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check();
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
  }

  @Override
  public void unbind() {
    LeftSelectCourtFragment target = this.target;
    // A second unbind throws here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.llSearchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;

    // Listeners are removed because each anonymous listener holds the final target parameter, not
    // this.target, so clearing the field alone would leave the fragment reachable from the views.
    ivParentNodeView.setOnClickListener(null);
    ivParentNodeView = null;
    tvParentNameView.setOnClickListener(null);
    tvParentNameView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
  }
}
