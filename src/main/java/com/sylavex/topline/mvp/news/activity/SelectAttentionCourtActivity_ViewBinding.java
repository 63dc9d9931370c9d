/*
 * Connects the activity's declared view fields to views in its layout by resource id and attaches
 * click handlers that call back into the activity. The constructor looks up each view under a root
 * view, stores it in the matching field of the target, and for clickable ids also keeps its own
 * reference and sets a debouncing listener that calls the activity's handler. unbind reverses
 * this: it nulls the activity's fields, removes every listener, and drops its reference to the
 * target. It may run only once per binding.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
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

public class SelectAttentionCourtActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Being null is what marks the binding as already
   * cleared.
   */
  private SelectAttentionCourtActivity target;

  /**
   * These view references exist only so unbind can detach the listeners it attached. The views
   * themselves are also stored on the target where a field exists.
   */
  private View ivParentNodeView;

  private View tvParentNameView;

  private View tvOnlineView;

  private View cancelView;

  private View tvSearchView;

  /**
   * Uses the activity window's decor view as the search root, so it must run after setContentView;
   * otherwise the required ids are not found.
   */
  public SelectAttentionCourtActivity_ViewBinding(SelectAttentionCourtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAttentionCourtActivity_ViewBinding(final SelectAttentionCourtActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error. Here the iv_back view fills the field called topview.
    target.topview = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'topview'", ImageView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", EditText.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // The view is looked up once and then cast, so the same instance both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_parent_Node, "field 'ivParentNode' and method 'onViewClicked'");
    target.ivParentNode = Utils.castView(view, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    ivParentNodeView = view;
    // The debouncing base class ignores a click that arrives while an earlier debounced click is
    // still pending, which stops rapid double taps from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both the parent-node image and the parent-name text call the no-argument onViewClicked,
        // so the activity cannot tell which of the two was tapped.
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
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the parent-node views, cancel calls the overload that receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.commitSelsetContacts = Utils.findRequiredViewAsType(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
    // tv_search has no field on the activity; it is bound only to route clicks to search.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    SelectAttentionCourtActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.cancel = null;
    target.commitSelsetContacts = null;
    target.llBottomContacts = null;

    // Removing the listeners breaks the view-to-activity link that the anonymous listeners hold
    // through the captured target.
    ivParentNodeView.setOnClickListener(null);
    ivParentNodeView = null;
    tvParentNameView.setOnClickListener(null);
    tvParentNameView = null;
    tvOnlineView.setOnClickListener(null);
    tvOnlineView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
