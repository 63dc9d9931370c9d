/*
 * Wires the activity's @BindView fields and its @OnClick method to views found under a root view.
 * Every lookup is required and raises an exception naming the field when the id is missing. The
 * three clickable views get debouncing listeners that forward to onViewClicked. unbind sets the
 * fields to null and detaches those listeners.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ReplaceVerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which marks the binding as cleared.
   */
  private ReplaceVerificationCodeActivity target;

  /**
   * Kept separately from the activity field so that unbind can remove the click listener after
   * that field has been set to null.
   */
  private View viewIvClearCode;

  private View viewTvSendCode;

  private View viewTvSave;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as onCreate does
   * before ButterKnife.bind.
   */
  public ReplaceVerificationCodeActivity_ViewBinding(ReplaceVerificationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplaceVerificationCodeActivity_ViewBinding(final ReplaceVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    viewIvClearCode = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewTvSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ReplaceVerificationCodeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etVerCode = null;
    target.ivClearCode = null;
    target.tvSendCode = null;
    target.tvSave = null;
    target.etPhone = null;
    target.etName = null;
    target.cbRememberPwd = null;

    // Removing the listeners drops the anonymous instances that capture the activity.
    viewIvClearCode.setOnClickListener(null);
    viewIvClearCode = null;
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
