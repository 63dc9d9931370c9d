/*
 * Looks up each of ZhuxiaoActivity's thirteen view fields by id, casts it to its declared type,
 * and clears them all on unbind. No listeners are set here; the activity attaches its own click
 * handlers in onCreate after binding.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class ZhuxiaoActivity_ViewBinding implements Unbinder {
  private ZhuxiaoActivity target;

  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target) {
    // With no explicit root, lookups search the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuxiaoActivity_ViewBinding(ZhuxiaoActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the layout lacks the id or the
    // view has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvTelTitle = Utils.findRequiredViewAsType(source, R.id.tv_tel_title, "field 'tvTelTitle'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    target.ivPersonalDel = Utils.findRequiredViewAsType(source, R.id.iv_personal_del, "field 'ivPersonalDel'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivPasswordDel = Utils.findRequiredViewAsType(source, R.id.iv_password_del, "field 'ivPasswordDel'", ImageView.class);
    target.ivShowPassword = Utils.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvZhuxiaozhengci = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiaozhengci, "field 'tvZhuxiaozhengci'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuxiaoActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared; the click listeners the activity set stay on the
    // views.
    target.topview = null;
    target.tvTelTitle = null;
    target.llTel = null;
    target.etTel = null;
    target.btSendCode = null;
    target.ivPersonalDel = null;
    target.etPassword = null;
    target.ivPasswordDel = null;
    target.ivShowPassword = null;
    target.tvLogin = null;
    target.llGz = null;
    target.checkbox = null;
    target.tvZhuxiaozhengci = null;
  }
}
