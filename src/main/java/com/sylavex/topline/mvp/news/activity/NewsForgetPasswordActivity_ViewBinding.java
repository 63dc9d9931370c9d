/*
 * Connects NewsForgetPasswordActivity's annotated fields and click methods to the views in its
 * layout. The constructor looks up each required view by id and assigns it to the activity field.
 * For the seven clickable views it also installs a DebouncingOnClickListener that calls the
 * matching handler, and keeps each of those views in a field here. unbind reverses all this by
 * nulling the activity fields, removing the listeners and dropping the kept views, and it can run
 * only once.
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

public class NewsForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private NewsForgetPasswordActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view5f6;

  private View view5d4;

  private View view685;

  private View view69d;

  private View view5ab;

  private View view599;

  private View view59c;

  /**
   * Binding against the window's decor view searches the whole activity content.
   */
  public NewsForgetPasswordActivity_ViewBinding(NewsForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups use butterknife.internal.Utils, not the app's Utils class, and fail with a message
   * naming the field if an id is missing.
   */
  public NewsForgetPasswordActivity_ViewBinding(final NewsForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view5f6 = view;
    // The debouncing listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClicked();
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // bt_send_code goes to the no-argument onViewClicked. The three clear icons below go to the
    // overload that takes the View and switches on its id.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onViewClicked'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    view5d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_tel_del, "field 'ivTelDel' and method 'onViewClicked'");
    target.ivTelDel = Utils.castView(view, R.id.iv_tel_del, "field 'ivTelDel'", ImageView.class);
    view69d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yzm_del, "field 'ivYzmDel' and method 'onViewClicked'");
    target.ivYzmDel = Utils.castView(view, R.id.iv_yzm_del, "field 'ivYzmDel'", ImageView.class);
    view5ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_del, "field 'ivPasswordDel' and method 'onViewClicked'");
    target.ivPasswordDel = Utils.castView(view, R.id.iv_password_del, "field 'ivPasswordDel'", ImageView.class);
    view599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    view59c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassword();
      }
    });
  }

  @Override
  public void unbind() {
    NewsForgetPasswordActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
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
    target.ivTelDel = null;
    target.ivYzmDel = null;
    target.ivPasswordDel = null;
    target.ivShowPassword = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through these anonymous classes.
    view5f6.setOnClickListener(null);
    view5f6 = null;
    view5d4.setOnClickListener(null);
    view5d4 = null;
    view685.setOnClickListener(null);
    view685 = null;
    view69d.setOnClickListener(null);
    view69d = null;
    view5ab.setOnClickListener(null);
    view5ab = null;
    view599.setOnClickListener(null);
    view599 = null;
    view59c.setOnClickListener(null);
    view59c = null;
  }
}
