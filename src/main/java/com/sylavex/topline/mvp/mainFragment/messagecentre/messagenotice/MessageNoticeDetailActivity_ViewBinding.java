/*
 * Binds the message notice detail screen's views to the activity's fields by resource id under a
 * root view. It sends clicks on the read and unread rows to the activity's onViewClicked. The
 * two-argument constructor does all lookups. unbind reverses them: it nulls every bound field and
 * detaches both click listeners, and it may run only once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class MessageNoticeDetailActivity_ViewBinding implements Unbinder {
  private MessageNoticeDetailActivity target;

  /**
   * Holds the read row separately so unbind can still reach it to detach its listener after the
   * activity's field has been nulled.
   */
  private View llReadView;

  private View llUnreadView;

  public MessageNoticeDetailActivity_ViewBinding(MessageNoticeDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeDetailActivity_ViewBinding(final MessageNoticeDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type. The quoted text
    // names the field in that error.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    // The row is first looked up as a plain View because the same object is needed for both the
    // typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onViewClicked'");
    target.llRead = Utils.castView(view, R.id.ll_read, "field 'llRead'", LinearLayout.class);
    llReadView = view;
    // A debouncing listener drops rapid repeat taps on the row, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method. The activity tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_unread, "field 'llUnread' and method 'onViewClicked'");
    target.llUnread = Utils.castView(view, R.id.ll_unread, "field 'llUnread'", LinearLayout.class);
    llUnreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcFujian = Utils.findRequiredViewAsType(source, R.id.rc_fujian, "field 'rcFujian'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvRenyuan = Utils.findRequiredViewAsType(source, R.id.tv_renyuan, "field 'tvRenyuan'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCourt = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tvCourt'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageNoticeDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.llTotal = null;
    target.llRead = null;
    target.llUnread = null;
    target.rcFujian = null;
    target.tvTotal = null;
    target.tvRead = null;
    target.tvUnread = null;
    target.tvTheme = null;
    target.tvContent = null;
    target.viewLine = null;
    target.tvRenyuan = null;
    target.tvTime = null;
    target.tvCourt = null;

    // The anonymous listeners capture the activity. Clearing them releases the views' hold on it.
    llReadView.setOnClickListener(null);
    llReadView = null;
    llUnreadView.setOnClickListener(null);
    llUnreadView = null;
  }
}
