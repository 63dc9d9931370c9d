/*
 * Connects NewsSafeActivity's annotated fields and click handlers to the views under a given root.
 * The constructor looks up each view by id and casts it to the field's declared type. For the four
 * clickable views it attaches a debouncing listener that calls the matching onViewClicked overload
 * and keeps the view so the listener can be removed later. unbind nulls every field on the
 * activity and drops the target, so a second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class NewsSafeActivity_ViewBinding implements Unbinder {
  private NewsSafeActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View ivAvatarView;
  private View tvUserNameView;
  private View tvPhoneView;
  private View tvPasswordView;

  public NewsSafeActivity_ViewBinding(NewsSafeActivity activity) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout;
    // setContentView must already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  public NewsSafeActivity_ViewBinding(final NewsSafeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has a different type; the string names the field in
    // the error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    // Views that also need a listener are found first and then cast, so the same reference is
    // assigned to the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_phone_show, "field 'tvPhoneShow'", TextView.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_password, "field 'tvPassword' and method 'onViewClicked'");
    target.tvPassword = Utils.castView(view, R.id.tv_password, "field 'tvPassword'", TextView.class);
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The password view calls the no-argument overload, unlike the three views above.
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
    // A null target means unbind has already run.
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

    // Removing the listeners stops these views from keeping the activity reachable through the
    // listener callbacks.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
  }
}
