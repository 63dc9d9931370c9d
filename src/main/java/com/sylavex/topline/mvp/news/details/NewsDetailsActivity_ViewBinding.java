/*
 * Wires the views of NewsDetailsActivity's layout into the activity's fields by id and sends
 * clicks on four of them to the activity's single onViewClicked(View) method. The constructor must
 * run after the layout is in place, because every lookup is required and fails if its id is
 * absent. unbind reverses this work: it clears the fields, detaches the four listeners and drops
 * the kept view references. It can run only once.
 */
package com.sylavex.topline.mvp.news.details;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;
import com.tencent.smtt.sdk.WebView;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null to detect a second call.
   */
  private NewsDetailsActivity target;

  /**
   * This view and the three below are kept only so unbind can remove the click listeners attached
   * to them.
   */
  private View tvNewsTranspondNumberView;

  private View tvWriteView;

  private View ivWriteLeavaMessageView;

  private View ivCancelView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted string names the field in that message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topview'", TopViewLayout.class);
    target.wvNewsContent = Utils.findRequiredViewAsType(source, R.id.wv_news_content, "field 'wvNewsContent'", WebView.class);
    target.tvNewsReadsNumber = Utils.findRequiredViewAsType(source, R.id.tv_news_reads_number, "field 'tvNewsReadsNumber'", TextView.class);
    target.tvNewsLikes = Utils.findRequiredViewAsType(source, R.id.tv_news_likes, "field 'tvNewsLikes'", TextView.class);
    // Clickable views are fetched as a raw View first and cast separately, so the same object can
    // fill the typed field, receive the listener and be remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_news_transpond_number, "field 'tvNewsTranspondNumber' and method 'onViewClicked'");
    target.tvNewsTranspondNumber = Utils.castView(view, R.id.tv_news_transpond_number, "field 'tvNewsTranspondNumber'", TextView.class);
    tvNewsTranspondNumberView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run. Each of the four listeners forwards the clicked View, so onViewClicked can branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewsCollect = Utils.findRequiredViewAsType(source, R.id.tv_news_collect, "field 'tvNewsCollect'", TextView.class);
    target.llCentet = Utils.findRequiredViewAsType(source, R.id.ll_centet, "field 'llCentet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onViewClicked'");
    target.tvWrite = Utils.castView(view, R.id.tv_write, "field 'tvWrite'", TextView.class);
    tvWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.rv_leave_message, "field 'rvLeaveMessage'", RecyclerView.class);
    target.etWriteLeaveMesage = Utils.findRequiredViewAsType(source, R.id.et_write_leave_mesage, "field 'etWriteLeaveMesage'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_write_leava_message, "field 'ivWriteLeavaMessage' and method 'onViewClicked'");
    target.ivWriteLeavaMessage = Utils.castView(view, R.id.iv_write_leava_message, "field 'ivWriteLeavaMessage'", TextView.class);
    ivWriteLeavaMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlLeaveMessage = Utils.findRequiredViewAsType(source, R.id.rl_leave_message, "field 'rlLeaveMessage'", RelativeLayout.class);
    target.nsvNews = Utils.findRequiredViewAsType(source, R.id.nsv_news, "field 'nsvNews'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewsDetailsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above sees null on any later call.
    this.target = null;

    target.topview = null;
    target.wvNewsContent = null;
    target.tvNewsReadsNumber = null;
    target.tvNewsLikes = null;
    target.tvNewsTranspondNumber = null;
    target.tvNewsCollect = null;
    target.llCentet = null;
    target.tvWrite = null;
    target.rvLeaveMessage = null;
    target.etWriteLeaveMesage = null;
    target.tvSend = null;
    target.ivWriteLeavaMessage = null;
    target.ivCancel = null;
    target.rlLeaveMessage = null;
    target.nsvNews = null;

    // Removing the listeners stops these views from holding a path back to the activity through
    // the anonymous listener classes.
    tvNewsTranspondNumberView.setOnClickListener(null);
    tvNewsTranspondNumberView = null;
    tvWriteView.setOnClickListener(null);
    tvWriteView = null;
    ivWriteLeavaMessageView.setOnClickListener(null);
    ivWriteLeavaMessageView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
