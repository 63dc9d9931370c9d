/*
 * Binds the password screen's views into the activity's fields and wires its clicks. The three eye
 * icons call onViewClicked(View), the submit button calls updatePassword(), and the role row calls
 * the no-argument onViewClicked(). Each clickable view is also kept in a private field so unbind
 * can detach its listener after clearing the activity's fields. Unbinding twice throws an
 * IllegalStateException.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class RDDBUpdatePasswordActivity_ViewBinding implements Unbinder {
  private RDDBUpdatePasswordActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewOldPassword;

  private View viewNewPassword;

  private View viewVerifyPassword;

  private View viewSubmit;

  private View viewDuty;

  @UiThread
  public RDDBUpdatePasswordActivity_ViewBinding(RDDBUpdatePasswordActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RDDBUpdatePasswordActivity_ViewBinding(final RDDBUpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of another type, makes the lookup fail at bind time
    // rather than leaving a null field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mUserPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'mUserPwdEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPwdEt'", EditText.class);
    target.lineShowToast = Utils.findRequiredViewAsType(source, R.id.line_show_toast, "field 'lineShowToast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPassword' and method 'onViewClicked'");
    target.ivOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'ivOldPassword'", ImageView.class);
    viewOldPassword = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // cleared, so a fast double tap results in one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The shared handler tells the three icons apart by the clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'ivNewPassword' and method 'onViewClicked'");
    target.ivNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
    viewNewPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_password, "field 'ivVerifyPassword' and method 'onViewClicked'");
    target.ivVerifyPassword = Utils.castView(view, R.id.iv_verify_password, "field 'ivVerifyPassword'", ImageView.class);
    viewVerifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'updatePassword'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Submit goes to the no-argument updatePassword, which reads the fields itself.
        target.updatePassword();
      }
    });
    // tvDuty is display only and gets no listener.
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_duty, "field 'llDuty' and method 'onViewClicked'");
    target.llDuty = Utils.castView(view, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    viewDuty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument overload that opens the role picker, not the id switch used by the
        // eye icons.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RDDBUpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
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

    // Listeners are removed so the views no longer reach the activity through these click handlers
    // after unbind.
    viewOldPassword.setOnClickListener(null);
    viewOldPassword = null;
    viewNewPassword.setOnClickListener(null);
    viewNewPassword = null;
    viewVerifyPassword.setOnClickListener(null);
    viewVerifyPassword = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewDuty.setOnClickListener(null);
    viewDuty = null;
  }
}
