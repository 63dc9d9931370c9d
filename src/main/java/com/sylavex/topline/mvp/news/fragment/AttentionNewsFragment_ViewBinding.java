/*
 * Connects AttentionNewsFragment's recycleAttention, emptyView, addAttention, addAttentionBottom
 * and rvNews fields to views under the given root. Clicks on both add-attention buttons are routed
 * to onViewClicked through DebouncingOnClickListener instances. The two clickable views are kept
 * in view7f0900c4 and view7f0900c5 so unbind can clear their listeners. Every lookup is required,
 * so a missing id or a view of the wrong type fails at bind time, and the message names the quoted
 * field.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class AttentionNewsFragment_ViewBinding implements Unbinder {
  private AttentionNewsFragment target;

  private View view7f0900c4;

  private View view7f0900c5;

  @UiThread
  public AttentionNewsFragment_ViewBinding(final AttentionNewsFragment target, View source) {
    this.target = target;

    View view;
    target.recycleAttention = Utils.findRequiredViewAsType(source, R.id.recycle_attention, "field 'recycleAttention'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // findRequiredView looks the view up first, and castView then checks that it is a TextView
    // before the field is set.
    view = Utils.findRequiredView(source, R.id.add_attention, "field 'addAttention' and method 'onViewClicked'");
    target.addAttention = Utils.castView(view, R.id.add_attention, "field 'addAttention'", TextView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_attention_bottom, "field 'addAttentionBottom' and method 'onViewClicked'");
    target.addAttentionBottom = Utils.castView(view, R.id.add_attention_bottom, "field 'addAttentionBottom'", TextView.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // rvNews is bound after the click wiring, and unbind clears it with the other fields.
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionNewsFragment target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAttention = null;
    target.emptyView = null;
    target.addAttention = null;
    target.addAttentionBottom = null;
    target.rvNews = null;

    // Clearing the listeners drops the handlers' reference to the fragment, which they captured as
    // final target.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
