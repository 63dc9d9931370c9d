/*
 * Connects UpdatePasswordRDDBActivity's annotated fields and click handlers to views found under a
 * root view, and undoes this in unbind. Every lookup is required, so a missing or wrongly typed
 * view fails with a message that names the field. The five clickable views are kept so unbind can
 * remove their listeners. Bindings can be cleared once; a second unbind throws
 * IllegalStateException.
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

public class UpdatePasswordRDDBActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UpdatePasswordRDDBActivity target;

  /**
   * Holds a clicked view only so unbind can remove its listener.
   */
  private View view2131297437;

  private View view2131297425;

  private View view2131297524;

  private View view2131298766;

  private View view2131297790;

  public UpdatePasswordRDDBActivity_ViewBinding(UpdatePasswordRDDBActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePasswordRDDBActivity_ViewBinding(final UpdatePasswordRDDBActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mUserPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'mUserPwdEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPwdEt'", EditText.class);
    target.lineShowToast = Utils.findRequiredViewAsType(source, R.id.line_show_toast, "field 'lineShowToast'", LinearLayout.class);
    // The view is found first and cast separately so the same instance gets both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPassword' and method 'onViewClicked'");
    target.ivOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'ivOldPassword'", ImageView.class);
    view2131297437 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'ivNewPassword' and method 'onViewClicked'");
    target.ivNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_password, "field 'ivVerifyPassword' and method 'onViewClicked'");
    target.ivVerifyPassword = Utils.castView(view, R.id.iv_verify_password, "field 'ivVerifyPassword'", ImageView.class);
    view2131297524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'updatePassword'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    view2131298766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument submit handler, not the presenter callback of the same name.
        target.updatePassword();
      }
    });
    target.tvDuty = Utils.findRequiredViewAsType(source, R.id.tv_duty, "field 'tvDuty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_duty, "field 'llDuty' and method 'onViewClicked'");
    target.llDuty = Utils.castView(view, R.id.ll_duty, "field 'llDuty'", LinearLayout.class);
    view2131297790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, which opens the role picker rather than
        // toggling a password field.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordRDDBActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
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

    // Listeners are removed so the views no longer hold anonymous listeners that point back to the
    // activity.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
    view2131297524.setOnClickListener(null);
    view2131297524 = null;
    view2131298766.setOnClickListener(null);
    view2131298766 = null;
    view2131297790.setOnClickListener(null);
    view2131297790 = null;
  }
}
