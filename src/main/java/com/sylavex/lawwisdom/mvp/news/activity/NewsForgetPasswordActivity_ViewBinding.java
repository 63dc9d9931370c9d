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
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

/**
 * Connects NewsForgetPasswordActivity's annotated fields and click handlers to the views in its
 * layout, and is the Unbinder that ButterKnife.bind(activity) returns. The constructor looks up
 * each required view by id, stores it in the activity's field and wires four clickable views to
 * forward clicks to their handler methods. It keeps those four views so unbind can clear their
 * listeners, and unbind nulls every field it set.
 */
public class NewsForgetPasswordActivity_ViewBinding implements Unbinder {
  private NewsForgetPasswordActivity target;

  private View tvPrivacyView;

  private View btSendCodeView;

  private View tvLoginView;

  private View ivShowPasswordView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  public NewsForgetPasswordActivity_ViewBinding(NewsForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsForgetPasswordActivity_ViewBinding(final NewsForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession and then calls
    // doClick, which forwards to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrivacyClicked();
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onViewClicked'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    btSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showPassword();
      }
    });
  }

  @Override
  public void unbind() {
    NewsForgetPasswordActivity target = this.target;
    // A second unbind throws here, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.etTel = null;
    target.btSendCode = null;
    target.tvLogin = null;
    target.etPassword = null;
    target.tvValidateCode = null;
    target.ivShowPassword = null;

    // Clearing the listeners stops the views from holding handlers that still point at the
    // activity.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    btSendCodeView.setOnClickListener(null);
    btSendCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
  }
}
