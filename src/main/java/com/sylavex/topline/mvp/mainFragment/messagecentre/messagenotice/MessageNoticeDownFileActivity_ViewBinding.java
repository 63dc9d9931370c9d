/*
 * Binds the views of MessageNoticeDownFileActivity's layout to the activity's fields, and sends
 * clicks on three of them (online preview, start download, start/stop) to the activity's handler
 * methods. The constructor finds every view under one root view and stores the three clickable
 * views in this object. unbind() later clears the activity's fields and those three listeners, and
 * it can run only once per binding.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class MessageNoticeDownFileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, and that null is how a second unbind() call is
   * detected.
   */
  private MessageNoticeDownFileActivity target;

  /**
   * Holds the online-preview view after construction so unbind() can detach its click listener.
   */
  private View view2131299605;

  private View view2131299812;

  private View view2131297485;

  public MessageNoticeDownFileActivity_ViewBinding(MessageNoticeDownFileActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeDownFileActivity_ViewBinding(final MessageNoticeDownFileActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewRightTextLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // Looks up and casts in two steps because the same view is both stored in tvOnlinePreview and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_online_preview, "field 'tvOnlinePreview' and method 'onLinePreview'");
    target.tvOnlinePreview = Utils.castView(view, R.id.tv_online_preview, "field 'tvOnlinePreview'", TextView.class);
    view2131299605 = view;
    // A debouncing listener drops a rapid repeat click, so one tap does not call onLinePreview
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinePreview();
      }
    });
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.progressBarH = Utils.findRequiredViewAsType(source, R.id.progress_bar_h, "field 'progressBarH'", ProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_download, "field 'tvStartDownload' and method 'onStartDownLoad'");
    target.tvStartDownload = Utils.castView(view, R.id.tv_start_download, "field 'tvStartDownload'", TextView.class);
    view2131299812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDownLoad();
      }
    });
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.iv_attachment, "field 'ivAttachment'", ImageView.class);
    target.tvDownSize = Utils.findRequiredViewAsType(source, R.id.tv_down_size, "field 'tvDownSize'", TextView.class);
    target.tvTotalSize = Utils.findRequiredViewAsType(source, R.id.tv_total_size, "field 'tvTotalSize'", TextView.class);
    // The start/stop image is bound the same way as the two text buttons: a field plus an
    // onStartStop click handler.
    view = Utils.findRequiredView(source, R.id.iv_start, "field 'ivStart' and method 'onStartStop'");
    target.ivStart = Utils.castView(view, R.id.iv_start, "field 'ivStart'", ImageView.class);
    view2131297485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartStop();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeDownFileActivity target = this.target;
    // A second unbind() on the same binding throws instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.tvOnlinePreview = null;
    target.llTotal = null;
    target.progressBarH = null;
    target.llProgress = null;
    target.tvStartDownload = null;
    target.ivAttachment = null;
    target.tvDownSize = null;
    target.tvTotalSize = null;
    target.ivStart = null;

    // The listeners are anonymous classes that capture target, so clearing them stops the views
    // from keeping the activity reachable.
    view2131299605.setOnClickListener(null);
    view2131299605 = null;
    view2131299812.setOnClickListener(null);
    view2131299812 = null;
    view2131297485.setOnClickListener(null);
    view2131297485 = null;
  }
}
