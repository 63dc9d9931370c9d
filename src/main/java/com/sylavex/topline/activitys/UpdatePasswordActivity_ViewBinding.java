/*
 * Connects UpdatePasswordActivity's annotated fields to views in its layout and routes clicks to
 * its handlers, then undoes all of it in unbind. The constructor looks each view up by id under
 * the given root, stores it in the activity's field, and for clickable views keeps its own
 * reference so the listener can be removed later. unbind must run at most once; a second call
 * throws.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  /**
   * Views whose click listeners are set here, kept so unbind can clear them.
   */
  private View oldPasswordClick;
  private View newPasswordClick;
  private View verifyPasswordClick;
  private View submitBtnClick;
  private View dutyClick;

  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Searches the window's decor view, so setContentView must have run first for the ids to be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mUserPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'mUserPwdEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPwdEt'", EditText.class);
    target.lineShowToast = Utils.findRequiredViewAsType(source, R.id.line_show_toast, "field 'lineShowToast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPassword' and method 'onViewClicked'");
    target.ivOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'ivOldPassword'", ImageView.class);
    oldPasswordClick = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so a quick
    // double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three eye icons share onViewClicked(View), which tells them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'ivNewPassword' and method 'onViewClicked'");
    target.ivNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
    newPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_password, "field 'ivVerifyPassword' and method 'onViewClicked'");
    target.ivVerifyPassword = Utils.castView(view, R.id.iv_verify_password, "field 'ivVerifyPassword'", ImageView.class);
    verifyPasswordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'updatePassword'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Submit calls the no-argument updatePassword, the validating overload, not the presenter
        // callback.
        target.updatePassword();
      }
    });
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_duty, "field 'llDuty' and method 'onViewClicked'");
    target.llDuty = Utils.castView(view, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    dutyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, which opens the duty picker.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // target doubles as the bound flag; clearing it before the fields makes a repeated unbind
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mUserPwdEt = null;
    target.mNewPwdEt = null;
    target.mConfirmPwdEt = null;
    target.lineShowToast = null;
    target.ivOldPassword = null;
    target.ivNewPassword = null;
    target.ivVerifyPassword = null;
    target.submitBtn = null;
    target.tvDuty = null;
    target.llDuty = null;

    // Removing each listener drops the anonymous class, and with it its reference to the activity.
    oldPasswordClick.setOnClickListener(null);
    oldPasswordClick = null;
    newPasswordClick.setOnClickListener(null);
    newPasswordClick = null;
    verifyPasswordClick.setOnClickListener(null);
    verifyPasswordClick = null;
    submitBtnClick.setOnClickListener(null);
    submitBtnClick = null;
    dutyClick.setOnClickListener(null);
    dutyClick = null;
  }
}
