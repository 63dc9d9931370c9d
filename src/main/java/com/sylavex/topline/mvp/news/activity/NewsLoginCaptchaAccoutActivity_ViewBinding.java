/*
 * Binds the captcha login activity's ten required views to its fields and attaches debouncing
 * click listeners to three of them, keeping those three views. unbind can run once: it clears the
 * activity's fields, then detaches and forgets the three listeners.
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

public class NewsLoginCaptchaAccoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity holding the bound fields. unbind nulls it, so that method rejects a repeat call.
   */
  private NewsLoginCaptchaAccoutActivity target;

  private View tvPrivacyView;

  private View ivTelDelView;

  private View ivYzmDelView;

  /**
   * Searches from the decor view, so the activity's content view must already be set, or the
   * lookups throw.
   */
  public NewsLoginCaptchaAccoutActivity_ViewBinding(NewsLoginCaptchaAccoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsLoginCaptchaAccoutActivity_ViewBinding(final NewsLoginCaptchaAccoutActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view has the wrong class. Earlier assignments and listeners remain in place.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    // Debounced: a second click arriving before the listener's posted re-enable runs does not
    // reach onPrivacyClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // btSendCode, tvLogin and tvLoginAccount are only looked up; this binding attaches no handler
    // to them.
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    // The view with id tv_validateCode must be an EditText or a subclass, or castView throws.
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvLoginAccount = Utils.findRequiredViewAsType(source, R.id.tv_login_account, "field 'tvLoginAccount'", TextView.class);
    // ivTelDel and ivYzmDel both forward to onDelClicked with the clicked view, leaving the
    // handler to distinguish them.
    view = Utils.findRequiredView(source, R.id.iv_tel_del, "field 'ivTelDel' and method 'onDelClicked'");
    target.ivTelDel = Utils.castView(view, R.id.iv_tel_del, "field 'ivTelDel'", ImageView.class);
    ivTelDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yzm_del, "field 'ivYzmDel' and method 'onDelClicked'");
    target.ivYzmDel = Utils.castView(view, R.id.iv_yzm_del, "field 'ivYzmDel'", ImageView.class);
    ivYzmDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsLoginCaptchaAccoutActivity target = this.target;
    // target is nulled right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.etTel = null;
    target.btSendCode = null;
    target.tvValidateCode = null;
    target.tvLogin = null;
    target.tvLoginAccount = null;
    target.ivTelDel = null;
    target.ivYzmDel = null;

    // Each listener captured the activity; detaching it stops clicks reaching the activity after
    // unbinding and releases that reference.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    ivTelDelView.setOnClickListener(null);
    ivTelDelView = null;
    ivYzmDelView.setOnClickListener(null);
    ivYzmDelView = null;
  }
}
