/*
 * Connects AddtressBookFragment's annotated fields to views in the inflated layout, and routes
 * taps on llParent to onViewClicked. The constructor looks up each view by id and casts it to the
 * field's type, failing on a missing or mistyped view. unbind reverses this by nulling every field
 * and detaching the click listener.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook;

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

public class AddtressBookFragment_ViewBinding implements Unbinder {
  private AddtressBookFragment target;

  /**
   * Keeps the llParent view so that unbind can remove its click listener.
   */
  private View view7f0905a5;

  public AddtressBookFragment_ViewBinding(final AddtressBookFragment target, View source) {
    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    view7f0905a5 = view;
    // The debouncing listener drops taps that come in too quickly after one another, which stops a
    // double tap from collapsing and re-expanding the tree at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddtressBookFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;

    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
  }
}
