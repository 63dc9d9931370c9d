/*
 * Binds nine view fields of RightSelectPeopleFragment from its layout and routes clicks on
 * llParent to the fragment's onViewClicked. The click listener is the only binding besides the
 * fields, so the view it sits on is kept in llParentClickView for unbind to detach.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class RightSelectPeopleFragment_ViewBinding implements Unbinder {
  private RightSelectPeopleFragment target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View llParentClickView;

  public RightSelectPeopleFragment_ViewBinding(final RightSelectPeopleFragment target,
      View source) {
    this.target = target;

    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    // Fetched as a plain View first because the same view serves both the llParent field and the
    // click listener; castView then checks that it is a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked does not run several
    // times for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    // This casts to the app's own SearchView class, so the layout must use that class for the
    // lookup to pass.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  /**
   * Nulling target first makes a second unbind throw; removing the listener stops a later click
   * from calling into the released fragment.
   */
  @Override
  public void unbind() {
    RightSelectPeopleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;

    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
  }
}
