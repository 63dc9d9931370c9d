/*
 * Wires ReadedMessageFragment to its inflated view. The constructor fills six view fields and
 * attaches a listener to each of four clickable views. Every listener forwards to onViewClicked
 * with the clicked view, so the fragment can switch on its id. unbind reverses this by clearing
 * the fields, detaching each listener and dropping the stored views, and it works only once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;

public class ReadedMessageFragment_ViewBinding implements Unbinder {
  private ReadedMessageFragment target;

  private View view2131299948;

  private View view2131299301;

  private View view2131299988;

  private View view2131299761;

  /**
   * source is the fragment's inflated root, and findRequiredView or findRequiredViewAsType throws
   * if any listed id is missing from it.
   */
  public ReadedMessageFragment_ViewBinding(final ReadedMessageFragment target, View source) {
    this.target = target;

    View view;
    target.rcvMessageUnread = Utils.findRequiredViewAsType(source, R.id.rcv_message_unread, "field 'rcvMessageUnread'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvUrgeMessageNumber = Utils.findRequiredViewAsType(source, R.id.tv_urge_message_number, "field 'tvUrgeMessageNumber'", TextView.class);
    target.tvEntrustNumber = Utils.findRequiredViewAsType(source, R.id.tv_entrust_number, "field 'tvEntrustNumber'", TextView.class);
    target.tvWarningNumber = Utils.findRequiredViewAsType(source, R.id.tv_warning_number, "field 'tvWarningNumber'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // The click views have no matching field, so each one is held in its own member only so that
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_urge_message, "method 'onViewClicked'");
    view2131299948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so onViewClicked can tell the four buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entrust, "method 'onViewClicked'");
    view2131299301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warning, "method 'onViewClicked'");
    view2131299988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    view2131299761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadedMessageFragment target = this.target;
    // Guards against a double unbind: the first call nulls target and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessageUnread = null;
    target.emptyView = null;
    target.tvUrgeMessageNumber = null;
    target.tvEntrustNumber = null;
    target.tvWarningNumber = null;
    target.searchView = null;

    // Removes each listener before dropping the reference, so the views no longer call back into
    // the fragment.
    view2131299948.setOnClickListener(null);
    view2131299948 = null;
    view2131299301.setOnClickListener(null);
    view2131299301 = null;
    view2131299988.setOnClickListener(null);
    view2131299988 = null;
    view2131299761.setOnClickListener(null);
    view2131299761 = null;
  }
}
