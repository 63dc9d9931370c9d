/*
 * Fills the verification activity's view fields from its layout and routes taps on the clear,
 * send-code and save views to the activity's single onViewClicked(View). That method tells them
 * apart by id. unbind nulls the fields and removes the three listeners, and it throws if called a
 * second time.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SendVerificationCodeForgetActivity_ViewBinding implements Unbinder {
  private SendVerificationCodeForgetActivity target;

  /**
   * Kept only so unbind can remove the listener from each clickable view.
   */
  private View ivClearCodeView;

  private View tvSendCodeView;

  private View tvSaveView;

  /**
   * Searches from the activity window's decor view, so the layout must already be set when this
   * runs.
   */
  public SendVerificationCodeForgetActivity_ViewBinding(
      SendVerificationCodeForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SendVerificationCodeForgetActivity_ViewBinding(
      final SendVerificationCodeForgetActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    // Each lookup throws if its id is absent or has the wrong view type. The three clickable views
    // share one handler and pass the tapped view so the activity can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    ivClearCodeView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SendVerificationCodeForgetActivity target = this.target;
    // The target reference doubles as the bound flag. Once cleared, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvTips = null;
    target.etVerCode = null;
    target.ivClearCode = null;
    target.tvSendCode = null;
    target.tvSave = null;

    // Detaching the listeners releases the captured activity reference that the anonymous
    // listeners hold.
    ivClearCodeView.setOnClickListener(null);
    ivClearCodeView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
