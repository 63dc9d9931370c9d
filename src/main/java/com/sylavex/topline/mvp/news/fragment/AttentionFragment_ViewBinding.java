/*
 * Connects AttentionFragment's fields to views under the given root, and routes clicks on both
 * add-attention buttons to onViewClicked. The two clickable views are kept in view7f0900c4 and
 * view7f0900c5 so unbind can remove their listeners. Each click handler is a
 * DebouncingOnClickListener. unbind nulls the fragment's view fields and the stored views, and
 * throws if it is called a second time.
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
import com.sylavex.topline.view.TopViewLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  private View view7f0900c4;

  private View view7f0900c5;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    target.recycleAttention = Utils.findRequiredViewAsType(source, R.id.recycle_attention, "field 'recycleAttention'", RecyclerView.class);
    // findRequiredView fails with the quoted text if the id is absent; castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.add_attention, "field 'addAttention' and method 'onViewClicked'");
    target.addAttention = Utils.castView(view, R.id.add_attention, "field 'addAttention'", TextView.class);
    view7f0900c4 = view;
    // Both buttons call the same fragment method.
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
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.recycleAttention = null;
    target.addAttention = null;
    target.addAttentionBottom = null;
    target.topview = null;

    // Removing the listeners drops the anonymous handlers' hold on the fragment.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
