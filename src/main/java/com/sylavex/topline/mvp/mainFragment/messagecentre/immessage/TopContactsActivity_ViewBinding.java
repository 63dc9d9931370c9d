/*
 * Binds the TopContactsActivity views by resource id. These are three parent rows (duty-top, duty
 * and plain), each with an icon, a name and an online text, plus the lists beside them, a scroll
 * container, a search bar with its result list and empty text, and an add-contacts area. Five of
 * the views also forward clicks to the activity's single onViewClicked method. unbind() nulls all
 * twenty-two fields and detaches those five listeners.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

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
import com.sylavex.topline.view.TopViewLayout;

public class TopContactsActivity_ViewBinding implements Unbinder {
  private TopContactsActivity target;

  /**
   * Each of these fields holds one clickable view, so that unbind() can remove its listener after
   * the target's fields have been cleared.
   */
  private View llParentDutyTopView;
  private View llParentDutyView;
  private View llParentView;
  private View ivAddTopContactsView;
  private View tvAddTopContactsView;

  /**
   * Searches from the window's decor view, so ids anywhere in the activity's window are found.
   */
  public TopContactsActivity_ViewBinding(TopContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners capture it. Every lookup is required and
   * fails on an absent id or a view of the wrong class.
   */
  public TopContactsActivity_ViewBinding(final TopContactsActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.ivParentNodeDutyTop = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node_duty_top, "field 'ivParentNodeDutyTop'", ImageView.class);
    target.tvParentNameDutyTop = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name_duty_top, "field 'tvParentNameDutyTop'", TextView.class);
    target.tvOnlineDutyTop = Utils.findRequiredViewAsType(source, R.id.tv_online_duty_top, "field 'tvOnlineDutyTop'", TextView.class);
    // This variable is reused for each clickable view. Each view is looked up once, cast for the
    // field, stored for unbind(), and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.llParent_duty_top, "field 'llParentDutyTop' and method 'onViewClicked'");
    target.llParentDutyTop = Utils.castView(view, R.id.llParent_duty_top, "field 'llParentDutyTop'", RelativeLayout.class);
    llParentDutyTopView = view;
    // All five listeners call the same onViewClicked, which must branch on the clicked view's id.
    // DebouncingOnClickListener shares one enabled flag across its instances, so after any click,
    // further clicks on these views are ignored until it re-enables itself on a later main-thread
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The second parent row, with the same trio of icon, name and online text as the duty-top row.
    target.ivParentNodeDuty = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node_duty, "field 'ivParentNodeDuty'", ImageView.class);
    target.tvParentNameDuty = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name_duty, "field 'tvParentNameDuty'", TextView.class);
    target.tvOnlineDuty = Utils.findRequiredViewAsType(source, R.id.tv_online_duty, "field 'tvOnlineDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llParent_duty, "field 'llParentDuty' and method 'onViewClicked'");
    target.llParentDuty = Utils.castView(view, R.id.llParent_duty, "field 'llParentDuty'", RelativeLayout.class);
    llParentDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list for the duty rows. It is bound as a plain field with no click handler.
    target.rvDuty = Utils.findRequiredViewAsType(source, R.id.rv_duty, "field 'rvDuty'", RecyclerView.class);
    target.ivParentNode = Utils.findRequiredViewAsType(source, R.id.iv_parent_Node, "field 'ivParentNode'", ImageView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tv_parent_Name, "field 'tvParentName'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    // The third parent row follows the same find, cast, store and listen pattern as the two above.
    view = Utils.findRequiredView(source, R.id.llParent, "field 'llParent' and method 'onViewClicked'");
    target.llParent = Utils.castView(view, R.id.llParent, "field 'llParent'", RelativeLayout.class);
    llParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining lookups bind the expert list, the scroll container, the search result list,
    // the empty-result text and the search bar, none with a click handler.
    target.rvAddExpert = Utils.findRequiredViewAsType(source, R.id.rv_add_expert, "field 'rvAddExpert'", RecyclerView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // The add-contacts icon and the text after it both go to onViewClicked, so the activity
    // decides by id whether they act alike.
    view = Utils.findRequiredView(source, R.id.iv_add_top_contacts, "field 'ivAddTopContacts' and method 'onViewClicked'");
    target.ivAddTopContacts = Utils.castView(view, R.id.iv_add_top_contacts, "field 'ivAddTopContacts'", ImageView.class);
    ivAddTopContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_top_contacts, "field 'tvAddTopContacts' and method 'onViewClicked'");
    target.tvAddTopContacts = Utils.castView(view, R.id.tv_add_top_contacts, "field 'tvAddTopContacts'", TextView.class);
    tvAddTopContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The container of the add-contacts icon and text, bound as a plain field only.
    target.llAddContacts = Utils.findRequiredViewAsType(source, R.id.ll_add_contacts, "field 'llAddContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TopContactsActivity target = this.target;
    // A second unbind() throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines, any activity code that reads these fields gets null.
    target.topView = null;
    target.ivParentNodeDutyTop = null;
    target.tvParentNameDutyTop = null;
    target.tvOnlineDutyTop = null;
    target.llParentDutyTop = null;
    target.ivParentNodeDuty = null;
    target.tvParentNameDuty = null;
    target.tvOnlineDuty = null;
    target.llParentDuty = null;
    target.rvDuty = null;
    target.ivParentNode = null;
    target.tvParentName = null;
    target.tvOnline = null;
    target.llParent = null;
    target.rvAddExpert = null;
    target.sl = null;
    target.rvSearch = null;
    target.emptyView = null;
    target.searchView = null;
    target.ivAddTopContacts = null;
    target.tvAddTopContacts = null;
    target.llAddContacts = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable through them.
    llParentDutyTopView.setOnClickListener(null);
    llParentDutyTopView = null;
    llParentDutyView.setOnClickListener(null);
    llParentDutyView = null;
    llParentView.setOnClickListener(null);
    llParentView = null;
    ivAddTopContactsView.setOnClickListener(null);
    ivAddTopContactsView = null;
    tvAddTopContactsView.setOnClickListener(null);
    tvAddTopContactsView = null;
  }
}
