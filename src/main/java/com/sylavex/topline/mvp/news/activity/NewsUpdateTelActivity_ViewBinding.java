/*
 * Binds NewsUpdateTelActivity's eight annotated views to its fields. Clicks on the privacy text go
 * to onPrivacyClicked, on the send-code button to validateCodeClicked, and on the submit text to
 * onLoginClicked. None of these handlers receive the view. The single-argument constructor looks
 * the views up in the activity window's decor view. unbind nulls every field and removes the three
 * listeners. A second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class NewsUpdateTelActivity_ViewBinding implements Unbinder {
  private NewsUpdateTelActivity target;

  /**
   * Reference to the privacy view, kept so unbind can detach its listener. The next two fields do
   * the same for the send-code button and the submit text.
   */
  private View view7f090d5e;

  private View view7f090129;

  private View view7f090ca8;

  public NewsUpdateTelActivity_ViewBinding(NewsUpdateTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsUpdateTelActivity_ViewBinding(final NewsUpdateTelActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class, so every bound field is non-null once the constructor returns.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
        target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f090d5e = view;
    // The debouncing listener ignores clicks that come in quick succession, so a burst of taps
    // triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'validateCodeClicked'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    view7f090129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateCodeClicked();
      }
    });
        target.etNewTel = Utils.findRequiredViewAsType(source, R.id.et_new_tel, "field 'etNewTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090ca8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
        // The code field is bound last. The text watchers added in onCreate rely on this field and
        // on the new-number and old-number fields all being bound by then.
        target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
  }

  @Override
  public void unbind() {
    NewsUpdateTelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
        target.cbSelect = null;
        target.tvPrivacy = null;
        target.etTel = null;
        target.btSendCode = null;
        target.etNewTel = null;
        target.tvLogin = null;
        target.tvValidateCode = null;

    // Listeners are removed before the references are dropped, so the views no longer hold onto
    // the activity through these handlers.
    view7f090d5e.setOnClickListener(null);
    view7f090d5e = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f090ca8.setOnClickListener(null);
    view7f090ca8 = null;
  }
}
