/*
 * Connects an AttentionFragment to its inflated layout: it stores the list, empty view, title bar
 * and two add buttons in the fragment's fields, and routes clicks on both buttons to
 * onViewClicked. The clicked views are kept in this binding so unbind can detach their listeners
 * after nulling the fragment fields. A second unbind call throws.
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
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Holds the add_attention view so unbind can remove its click listener; the next field does the
   * same for add_attention_bottom.
   */
  private View view2131296450;

  private View view2131296451;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    target.recycleAttention = Utils.findRequiredViewAsType(source, R.id.recycle_attention, "field 'recycleAttention'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // Uses an untyped lookup followed by castView, rather than one typed lookup, because the plain
    // view is also needed for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.add_attention, "field 'addAttention' and method 'onViewClicked'");
    target.addAttention = Utils.castView(view, R.id.add_attention, "field 'addAttention'", TextView.class);
    view2131296450 = view;
    // Both buttons share onViewClicked, and the debouncing listener filters rapid repeat clicks
    // before forwarding.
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
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // A second unbind fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAttention = null;
    target.emptyView = null;
    target.addAttention = null;
    target.addAttentionBottom = null;
    target.topview = null;

    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
  }
}
