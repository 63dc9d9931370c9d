/*
 * Wires the contacts fragment's layout to its view fields and click handlers, and undoes that
 * wiring on unbind. The constructor looks up each required view in source by id, casts it and
 * stores it in the matching fragment field. For four containers it also installs a debouncing
 * click listener and keeps the view in a private field, so unbind can detach the listener later.
 * unbind must follow the constructor and be called only once: it clears target first, so a second
 * call throws, then nulls every fragment field and removes the four listeners.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class ContactsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ContactsFragment target;

  /**
   * The four ...ClickView fields hold the views that got listeners, because unbind nulls the
   * fragment's own fields before it removes those listeners.
   */
  private View llParentClickView;

  private View rlCommonContactsClickView;

  private View rlGroupChatClickView;

  private View rlMyCourtClickView;

  /**
   * Must run on the UI thread. source is the root view searched for each id; a missing id or a
   * view of the wrong class throws, naming the field from the description string, and binding
   * stops partway.
   */
  @UiThread
  public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    // llParent is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentClickView = view;
    // Clicks on the parent row call the no-argument onViewClicked, unlike the two contact rows
    // below, which pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_common_contacts, "field 'rlCommonContacts' and method 'onViewClicked'");
    target.rlCommonContacts = Utils.castView(view, R.id.rl_common_contacts, "field 'rlCommonContacts'", RelativeLayout.class);
    rlCommonContactsClickView = view;
    // The common contacts and group chat rows share onViewClicked(View); the handler tells them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_chat, "field 'rlGroupChat' and method 'onViewClicked'");
    target.rlGroupChat = Utils.castView(view, R.id.rl_group_chat, "field 'rlGroupChat'", RelativeLayout.class);
    rlGroupChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseNum'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.ivMyNode = Utils.findRequiredViewAsType(source, R.id.iv_my_Node, "field 'ivMyNode'", ImageView.class);
    target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_Name, "field 'tvMyName'", TextView.class);
    target.tvMyOnline = Utils.findRequiredViewAsType(source, R.id.tv_my_online, "field 'tvMyOnline'", TextView.class);
    // The court row is routed to rl_my_court rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_my_court, "field 'rlMyCourt' and method 'rl_my_court'");
    target.rlMyCourt = Utils.castView(view, R.id.rl_my_court, "field 'rlMyCourt'", RelativeLayout.class);
    rlMyCourtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_my_court();
      }
    });
    target.rvMy = Utils.findRequiredViewAsType(source, R.id.rv_my, "field 'rvMy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    // Reading and clearing target up front makes a second unbind throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.tvOnline = null;
    target.rvSearch = null;
    target.rlCommonContacts = null;
    target.rlGroupChat = null;
    target.emptyView = null;
    target.tvCaseNum = null;
    target.relTitle = null;
    target.ivMyNode = null;
    target.tvMyName = null;
    target.tvMyOnline = null;
    target.rlMyCourt = null;
    target.rvMy = null;

    // Detaching the listeners drops the anonymous instances that capture the final target, so the
    // views no longer hold the fragment.
    llParentClickView.setOnClickListener(null);
    llParentClickView = null;
    rlCommonContactsClickView.setOnClickListener(null);
    rlCommonContactsClickView = null;
    rlGroupChatClickView.setOnClickListener(null);
    rlGroupChatClickView = null;
    rlMyCourtClickView.setOnClickListener(null);
    rlMyCourtClickView = null;
  }
}
