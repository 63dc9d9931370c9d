/*
 * Connects ForwardMsgActivity's view fields and click handlers to the views under a root view, and
 * later releases them. The constructor finds each required view by id, casts it to the field's
 * type and stores it on the activity. The four row containers also get click listeners that call
 * the activity's onViewClicked, and they are kept here so that unbind can detach those listeners.
 * unbind nulls every field that the constructor set and may run only once per binding.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class ForwardMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as released.
   */
  private ForwardMsgActivity target;

  /**
   * Held only so that unbind can remove the click listeners attached to these views.
   */
  private View rlLateChatView;
  private View rlMailListView;
  private View rlGroupsView;
  private View llParentView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ForwardMsgActivity_ViewBinding(ForwardMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForwardMsgActivity_ViewBinding(final ForwardMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // named type. The quoted text only names the field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivLateChat = Utils.findRequiredViewAsType(source, R.id.iv_late_chat, "field 'ivLateChat'", ImageView.class);
    // Finds the view once, casts it for the field, and keeps the uncast view for cleaning up the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_late_chat, "field 'rlLateChat' and method 'onViewClicked'");
    target.rlLateChat = Utils.castView(view, R.id.rl_late_chat, "field 'rlLateChat'", RelativeLayout.class);
    rlLateChatView = view;
    // The debouncing listener suppresses rapid repeat clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The three list-source rows share one handler, which receives the clicked view.
        target.onViewClicked(v);
      }
    });
    target.ivMailList = Utils.findRequiredViewAsType(source, R.id.iv_mail_list, "field 'ivMailList'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mail_list, "field 'rlMailList' and method 'onViewClicked'");
    target.rlMailList = Utils.castView(view, R.id.rl_mail_list, "field 'rlMailList'", RelativeLayout.class);
    rlMailListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGroups = Utils.findRequiredViewAsType(source, R.id.iv_groups, "field 'ivGroups'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_groups, "field 'rlGroups' and method 'onViewClicked'");
    target.rlGroups = Utils.castView(view, R.id.rl_groups, "field 'rlGroups'", RelativeLayout.class);
    rlGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.forward_business_list, "field 'mListView'", ListView.class);
    target.forwardGroupsListView = Utils.findRequiredViewAsType(source, R.id.forward_groups, "field 'forwardGroupsListView'", ListView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other three rows, the parent row calls the overload of onViewClicked that
        // takes no argument.
        target.onViewClicked();
      }
    });
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.sclAll = Utils.findRequiredViewAsType(source, R.id.scl_all, "field 'sclAll'", ScrollView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.commitSelsetContacts = Utils.findRequiredViewAsType(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ForwardMsgActivity target = this.target;
    // A second call fails here instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as released before the fields below are reset.
    this.target = null;

    // Drops each view reference that the constructor stored on the activity.
    target.topView = null;
    target.ivLateChat = null;
    target.rlLateChat = null;
    target.ivMailList = null;
    target.rlMailList = null;
    target.ivGroups = null;
    target.rlGroups = null;
    target.mListView = null;
    target.forwardGroupsListView = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.sclAll = null;
    target.searchView = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.cancel = null;
    target.commitSelsetContacts = null;
    target.llBottomContacts = null;

    // Detaches the four anonymous listeners, which capture the activity, before dropping the
    // views.
    rlLateChatView.setOnClickListener(null);
    rlLateChatView = null;
    rlMailListView.setOnClickListener(null);
    rlMailListView = null;
    rlGroupsView.setOnClickListener(null);
    rlGroupsView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
  }
}
