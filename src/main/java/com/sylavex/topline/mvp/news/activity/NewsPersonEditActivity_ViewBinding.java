/*
 * Binds NewsPersonEditActivity's views when constructed. Nine clickable views are looked up, cast
 * into fields and given debounced listeners. The two gender radio buttons call onGenderButtonClick
 * and the other seven call onViewClicked. Six more views are only looked up and stored. clickViews
 * keeps the nine clickable views in binding order so that unbind can detach their listeners.
 * unbind nulls all fifteen fields and may be called once. A missing id or a wrong view type fails
 * construction with an exception naming the field.
 */
package com.sylavex.topline.mvp.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

/**
 * Butter Knife binding of NewsPersonEditActivity (written from its @BindView / @OnClick fields, as
 * the annotation processor would): the gender buttons go to onGenderButtonClick, the profile rows
 * to onViewClicked.
 */
public class NewsPersonEditActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; that null marks the binding as cleared and blocks a second unbind.
   */
  private NewsPersonEditActivity target;

  /**
   * The nine views that received click listeners, kept so unbind can remove them.
   */
  private View[] clickViews;

  public NewsPersonEditActivity_ViewBinding(NewsPersonEditActivity target) {
    // Uses the activity's decor view as the root, so setContentView must have run before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public NewsPersonEditActivity_ViewBinding(final NewsPersonEditActivity target, View source) {
    this.target = target;

    View view;
    // Nine slots for the nine clickable views bound below, filled in order; the size must match,
    // since unbind walks every slot.
    clickViews = new View[9];
    // findRequiredView reports a missing id with the given text, and castView reports a wrong
    // type; each message names the field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    clickViews[0] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    clickViews[1] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onViewClicked'");
    target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    clickViews[2] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rb1 and rb2 use the button's click rather than the RadioGroup's checked change, so
    // onGenderButtonClick runs on every tap, even on the button already checked.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onGenderButtonClick'");
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    clickViews[3] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onGenderButtonClick'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    clickViews[4] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenderButtonClick(p0);
      }
    });
    // The remaining profile rows go back to onViewClicked; only the gender pair has its own
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onViewClicked'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    clickViews[5] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hometown, "field 'tvHometown' and method 'onViewClicked'");
    target.tvHometown = Utils.castView(view, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
    clickViews[6] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    clickViews[7] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    clickViews[8] = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six views get no listener, so they are stored without entering clickViews; each lookup
    // is independent, so their order does not matter.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tvPhoneShow = Utils.findRequiredViewAsType(source, R.id.tv_phone_show, "field 'tvPhoneShow'", TextView.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rlTel'", LinearLayout.class);
    target.telTitle = Utils.findRequiredViewAsType(source, R.id.tel_title, "field 'telTitle'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsPersonEditActivity target = this.target;
    // Calling unbind twice throws here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so every later call fails the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvCertification = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tvBirth = null;
    target.tvHometown = null;
    target.tvPhone = null;
    target.tvUserName = null;
    target.rg = null;
    target.tvPhoneShow = null;
    target.rlTel = null;
    target.telTitle = null;
    target.topview = null;
    target.tvImage = null;

    // Only the nine clickable views need detaching; the six display views never got listeners in
    // this binding.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    // Released with the target, leaving this binding holding no views.
    clickViews = null;
  }
}
