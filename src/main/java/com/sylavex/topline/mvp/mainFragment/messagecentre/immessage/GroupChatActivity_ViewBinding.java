/*
 * Binds GroupChatActivity's title bar, search box and two add-group-chat views, and later releases
 * them. The one-argument constructor searches the window's decor view. Both add views get
 * debouncing listeners that call onViewClicked with the clicked view. They are kept in private
 * fields so unbind can detach the listeners after the activity's fields are nulled, and a second
 * unbind throws.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class GroupChatActivity_ViewBinding implements Unbinder {
  private GroupChatActivity target;

  private View ivAddGroupChatClickView;

  private View tvAddGroupChatClickView;

  @UiThread
  public GroupChatActivity_ViewBinding(GroupChatActivity target) {
    // The activity's decor view is the root searched, so this works only after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupChatActivity_ViewBinding(final GroupChatActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // The icon and the label share one handler, which opens the same picker for either id.
    view = Utils.findRequiredView(source, R.id.iv_add_group_chat, "field 'ivAddGroupChat' and method 'onViewClicked'");
    target.ivAddGroupChat = Utils.castView(view, R.id.iv_add_group_chat, "field 'ivAddGroupChat'", ImageView.class);
    ivAddGroupChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_group_chat, "field 'tvAddGroupChat' and method 'onViewClicked'");
    target.tvAddGroupChat = Utils.castView(view, R.id.tv_add_group_chat, "field 'tvAddGroupChat'", TextView.class);
    tvAddGroupChatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupChatActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.searchView = null;
    target.ivAddGroupChat = null;
    target.tvAddGroupChat = null;

    // Removing the listeners releases the anonymous instances that capture the activity.
    ivAddGroupChatClickView.setOnClickListener(null);
    ivAddGroupChatClickView = null;
    tvAddGroupChatClickView.setOnClickListener(null);
    tvAddGroupChatClickView = null;
  }
}
