/*
 * Binds an AttentionNewsFragment to its layout: two RecyclerViews, an empty-state text view, and
 * two add buttons whose clicks both go to the fragment's onViewClicked. Views are found under the
 * given source view, and each must exist with the expected type or the constructor throws. unbind
 * nulls the fragment fields, detaches both click listeners and rejects a second call.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class AttentionNewsFragment_ViewBinding implements Unbinder {
  private AttentionNewsFragment target;

  /**
   * Keeps the add_attention view, and the next field keeps the add_attention_bottom view, so that
   * unbind can clear their listeners.
   */
  private View view2131296450;

  private View view2131296451;

  @UiThread
  public AttentionNewsFragment_ViewBinding(final AttentionNewsFragment target, View source) {
    this.target = target;

    View view;
    target.recycleAttention = Utils.findRequiredViewAsType(source, R.id.recycle_attention, "field 'recycleAttention'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_attention, "field 'addAttention' and method 'onViewClicked'");
    target.addAttention = Utils.castView(view, R.id.add_attention, "field 'addAttention'", TextView.class);
    view2131296450 = view;
    // Debounced listener that calls the fragment's onViewClicked for taps on either button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_attention_bottom, "field 'addAttentionBottom' and method 'onViewClicked'");
    target.addAttentionBottom = Utils.castView(view, R.id.add_attention_bottom, "field 'addAttentionBottom'", TextView.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are released.
    this.target = null;

    target.recycleAttention = null;
    target.emptyView = null;
    target.addAttention = null;
    target.addAttentionBottom = null;
    target.rvNews = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
