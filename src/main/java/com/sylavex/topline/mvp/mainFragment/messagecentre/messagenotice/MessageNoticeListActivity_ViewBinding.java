/*
 * Binds MessageNoticeListActivity's top bar, tab layout, pager, search view and send button to the
 * activity's fields, and sends clicks on the send button to onSendNoticeClicked. unbind() clears
 * those fields and the single listener, and it can run only once.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

public class MessageNoticeListActivity_ViewBinding implements Unbinder {
  private MessageNoticeListActivity target;

  /**
   * Keeps the send button so unbind() can remove its listener.
   */
  private View view2131299770;

  public MessageNoticeListActivity_ViewBinding(MessageNoticeListActivity target) {
    // Searches from the decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeListActivity_ViewBinding(final MessageNoticeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tablayoutCommissLeft = Utils.findRequiredViewAsType(source, R.id.tablayout_commiss_left, "field 'tablayoutCommissLeft'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // Looked up once and used for both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_send_notice, "field 'tvSendNotice' and method 'onSendNoticeClicked'");
    target.tvSendNotice = Utils.castView(view, R.id.tv_send_notice, "field 'tvSendNotice'", TextView.class);
    view2131299770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendNoticeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeListActivity target = this.target;
    // The target is nulled first, so any later call fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tablayoutCommissLeft = null;
    target.viewpager = null;
    target.searchView = null;
    target.tvSendNotice = null;

    // Removing the listener drops the anonymous class that holds the activity.
    view2131299770.setOnClickListener(null);
    view2131299770 = null;
  }
}
