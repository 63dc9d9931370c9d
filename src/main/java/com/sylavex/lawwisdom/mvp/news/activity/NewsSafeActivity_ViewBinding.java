/*
 * Connects NewsSafeActivity to its layout: each bound field is looked up by id in a source view
 * and cast to its declared type. Four of these views also get click listeners that call the
 * activity's onViewClicked methods. The activity keeps this object as its Unbinder and calls
 * unbind in onDestroy, which nulls every field and detaches the listeners; a binding can be
 * unbound only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewsSafeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so that a second call can be detected.
   */
  private NewsSafeActivity target;

  /**
   * Views that carry click listeners are kept so that unbind can detach them.
   */
  private View view7f090415;

  private View view7f090e29;

  private View view7f090cfd;

  private View view7f090ce3;

  public NewsSafeActivity_ViewBinding(NewsSafeActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public NewsSafeActivity_ViewBinding(final NewsSafeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException, naming the field, when an id is absent or
    // the view has another type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view7f090415 = view;
    // The listener is debounced, so repeat taps that arrive before the first click is handled are
    // dropped; the View overload of onViewClicked then picks the action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view7f090e29 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f090cfd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_phone_show, "field 'tvPhoneShow'", TextView.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view7f090ce3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_password goes to the no-argument onViewClicked, which picks a password screen by
        // login type.
        target.onViewClicked();
      }
    });
    target.telTitle = Utils.findRequiredViewAsType(source, R.id.tel_title, "field 'telTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.passwordTitle = Utils.findRequiredViewAsType(source, R.id.password_title, "field 'passwordTitle'", TextView.class);
    target.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsSafeActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvImage = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvPhoneShow = null;
    target.rlTel = null;
    target.tvPassword = null;
    target.telTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirth = null;
    target.tvHometown = null;
    target.tvCertification = null;
    target.passwordTitle = null;
    target.rlPassword = null;

    // Detaching the listeners drops their references to the activity, so it can be collected after
    // it is destroyed.
    view7f090415.setOnClickListener(null);
    view7f090415 = null;
    view7f090e29.setOnClickListener(null);
    view7f090e29 = null;
    view7f090cfd.setOnClickListener(null);
    view7f090cfd = null;
    view7f090ce3.setOnClickListener(null);
    view7f090ce3 = null;
  }
}
