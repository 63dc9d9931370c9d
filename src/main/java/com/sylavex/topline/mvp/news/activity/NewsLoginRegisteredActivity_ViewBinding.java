/*
 * Binds the registration activity's thirteen required views to its fields and attaches debouncing
 * click handlers to eight of them. The constructor stores each of those eight views privately so
 * unbind can detach their listeners. unbind runs once: it nulls the activity's fields, then
 * removes and forgets each listener. The activity's layout must be in place before construction.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class NewsLoginRegisteredActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind clears this reference and uses its null value to
   * refuse a second call.
   */
  private NewsLoginRegisteredActivity target;

  /**
   * Private view references like this one exist only so unbind can remove the listener attached
   * below.
   */
  private View tvPrivacyView;

  private View btSendCodeView;

  private View tvLoginView;

  private View ivShowPasswordView;

  private View tvPhoneRegistTitleView;

  private View ivTelDelView;

  private View ivYzmDelView;

  private View ivPasswordDelView;

  /**
   * Uses the decor view as the lookup root; calling this before the content view is set makes the
   * first lookup throw.
   */
  public NewsLoginRegisteredActivity_ViewBinding(NewsLoginRegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsLoginRegisteredActivity_ViewBinding(final NewsLoginRegisteredActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view not of the requested class, throws IllegalStateException with the
    // description string. Bindings made before that point are not rolled back.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    // Debounced: after a click runs, further clicks are ignored until the listener's posted
    // re-enable executes. A double tap calls onPrivacyClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    // Here the send-code and login views both get handlers, onSendCode and onLogin, and both are
    // called with no argument.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onSendCode'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    btSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // These three inputs get no listener; this binding routes no events from them.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    // Clicks on the title text go to service_add.
    view = Utils.findRequiredView(source, R.id.tv_phone_regist_title, "field 'tvPhoneRegistTitle' and method 'service_add'");
    target.tvPhoneRegistTitle = Utils.castView(view, R.id.tv_phone_regist_title, "field 'tvPhoneRegistTitle'", TextView.class);
    tvPhoneRegistTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service_add();
      }
    });
    // ivTelDel, ivYzmDel and ivPasswordDel all share onViewClicked. Each passes itself as p0, so
    // the handler must branch on the view or its id.
    view = Utils.findRequiredView(source, R.id.iv_tel_del, "field 'ivTelDel' and method 'onViewClicked'");
    target.ivTelDel = Utils.castView(view, R.id.iv_tel_del, "field 'ivTelDel'", ImageView.class);
    ivTelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yzm_del, "field 'ivYzmDel' and method 'onViewClicked'");
    target.ivYzmDel = Utils.castView(view, R.id.iv_yzm_del, "field 'ivYzmDel'", ImageView.class);
    ivYzmDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_del, "field 'ivPasswordDel' and method 'onViewClicked'");
    target.ivPasswordDel = Utils.castView(view, R.id.iv_password_del, "field 'ivPasswordDel'", ImageView.class);
    ivPasswordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes and clears target before any cleanup, so a second unbind throws here instead of
    // running twice.
    NewsLoginRegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the bound views.
    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.btSendCode = null;
    target.tvLogin = null;
    target.etPassword = null;
    target.tvValidateCode = null;
    target.etTel = null;
    target.ivShowPassword = null;
    target.tvPhoneRegistTitle = null;
    target.ivTelDel = null;
    target.ivYzmDel = null;
    target.ivPasswordDel = null;

    // Detaching each listener releases the activity it captured and keeps clicks from reaching it
    // after unbinding; the stored view is then dropped too.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    btSendCodeView.setOnClickListener(null);
    btSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvPhoneRegistTitleView.setOnClickListener(null);
    tvPhoneRegistTitleView = null;
    ivTelDelView.setOnClickListener(null);
    ivTelDelView = null;
    ivYzmDelView.setOnClickListener(null);
    ivYzmDelView = null;
    ivPasswordDelView.setOnClickListener(null);
    ivPasswordDelView = null;
  }
}
