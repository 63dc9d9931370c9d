/*
 * Binds the login screen's views to fields of a NewsLoginAccoutActivity and routes their clicks to
 * the activity's handler methods. The constructor looks up each view by resource id under a root
 * view and stores it in the activity's field. For nine of these views it also installs a
 * debouncing click listener that calls an activity method, and it keeps those nine views in this
 * object's own fields. unbind() undoes both steps by nulling the activity's fields and detaching
 * the listeners, and it may run only once per binding.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewsLoginAccoutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private NewsLoginAccoutActivity target;

  /**
   * These are the views that received click listeners, kept so unbind() can detach those
   * listeners. Views that only fill activity fields are not stored here.
   */
  private View privacyView;
  private View passwordForgetView;
  private View messageLoginView;
  private View showPasswordView;
  private View loginView;
  private View loginPrivaryView;
  private View loginDsrView;
  private View loginRddbView;
  private View showPasswordDsrView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public NewsLoginAccoutActivity_ViewBinding(NewsLoginAccoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of an incompatible class throws immediately,
   * and the quoted description names the field and method in the error message. target is final
   * because each anonymous listener below captures it.
   */
  public NewsLoginAccoutActivity_ViewBinding(final NewsLoginAccoutActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    // The view is fetched uncast first so the same reference can be cast into the field, stored
    // for unbind(), and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while a previous click
    // from any such listener is still waiting to be re-enabled on the main thread. A fast double
    // tap therefore reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPrivacyClicked();
      }
    });
    // This view and tv_message_login both call onViewClicked(View) with the clicked view, so the
    // activity has to tell them apart, for example by the view's id.
    view = Utils.findRequiredView(source, R.id.tv_password_forget, "field 'tvPasswordForget' and method 'onViewClicked'");
    target.tvPasswordForget = Utils.castView(view, R.id.tv_password_forget, "field 'tvPasswordForget'", TextView.class);
    passwordForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_login, "field 'tvMessageLogin' and method 'onViewClicked'");
    target.tvMessageLogin = Utils.castView(view, R.id.tv_message_login, "field 'tvMessageLogin'", TextView.class);
    messageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPassword();
      }
    });
    // Unlike the two listeners above, this one calls the no-argument onViewClicked(), so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.ivLogoIcon = Utils.findRequiredViewAsType(source, R.id.iv_logo_icon, "field 'ivLogoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_privary, "field 'tvLoginPrivary' and method 'onLoginPrivary'");
    target.tvLoginPrivary = Utils.castView(view, R.id.tv_login_privary, "field 'tvLoginPrivary'", TextView.class);
    loginPrivaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginPrivary();
      }
    });
    // rb1 and rb2 are bound as TextView and rg as LinearLayout, so the layout may declare them as
    // any subclass of those types; the lookup only checks that the view is assignable.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", TextView.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", LinearLayout.class);
    target.tvTelTitle = Utils.findRequiredViewAsType(source, R.id.tv_tel_title, "field 'tvTelTitle'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    // btSendCode is bound as a field only; this binding gives it no click listener.
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.rb1Lx = Utils.findRequiredViewAsType(source, R.id.rb1_lx, "field 'rb1Lx'", RadioButton.class);
    target.rb2Lx = Utils.findRequiredViewAsType(source, R.id.rb2_lx, "field 'rb2Lx'", RadioButton.class);
    target.rgLx = Utils.findRequiredViewAsType(source, R.id.rg_lx, "field 'rgLx'", RadioGroup.class);
    target.etCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_code_number, "field 'etCodeNumber'", EditText.class);
    target.etCodeCheck = Utils.findRequiredViewAsType(source, R.id.et_code_check, "field 'etCodeCheck'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_dsr, "field 'tvLoginDsr' and method 'tv_login_dsr'");
    target.tvLoginDsr = Utils.castView(view, R.id.tv_login_dsr, "field 'tvLoginDsr'", TextView.class);
    loginDsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tv_login_dsr();
      }
    });
    target.llDsr = Utils.findRequiredViewAsType(source, R.id.ll_dsr, "field 'llDsr'", LinearLayout.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etRddbPassword = Utils.findRequiredViewAsType(source, R.id.et_rddb_password, "field 'etRddbPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login_rddb, "field 'tvLoginRddb' and method 'tvLoginRddb'");
    target.tvLoginRddb = Utils.castView(view, R.id.tv_login_rddb, "field 'tvLoginRddb'", TextView.class);
    loginRddbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvLoginRddb();
      }
    });
    // These two views also only fill fields. Clicks on them reach no handler through this binding.
    target.tvPasswordForgetRddb = Utils.findRequiredViewAsType(source, R.id.tv_password_forget_rddb, "field 'tvPasswordForgetRddb'", TextView.class);
    target.tvMessageLoginRddb = Utils.findRequiredViewAsType(source, R.id.tv_message_login_rddb, "field 'tvMessageLoginRddb'", TextView.class);
    target.llRddb = Utils.findRequiredViewAsType(source, R.id.ll_rddb, "field 'llRddb'", LinearLayout.class);
    // The view with the _dsr id, stored in ivShowPasswordDsr, is wired to showPasswordRDDB, not to
    // a method named after dsr.
    view = Utils.findRequiredView(source, R.id.iv_show_password_dsr, "field 'ivShowPasswordDsr' and method 'showPasswordRDDB'");
    target.ivShowPasswordDsr = Utils.castView(view, R.id.iv_show_password_dsr, "field 'ivShowPasswordDsr'", ImageView.class);
    showPasswordDsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showPasswordRDDB();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before any other work, so a repeated call throws instead of
    // running against fields that are already null.
    NewsLoginAccoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree, so the views can be
    // collected even if the activity object lives on.
    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.tvPasswordForget = null;
    target.tvMessageLogin = null;
    target.etTel = null;
    target.etPassword = null;
    target.ivShowPassword = null;
    target.tvLogin = null;
    target.ivLogoIcon = null;
    target.tvLoginPrivary = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rg = null;
    target.tvTelTitle = null;
    target.llTel = null;
    target.btSendCode = null;
    target.llGz = null;
    target.rb1Lx = null;
    target.rb2Lx = null;
    target.rgLx = null;
    target.etCodeNumber = null;
    target.etCodeCheck = null;
    target.tvLoginDsr = null;
    target.llDsr = null;
    target.rb3 = null;
    target.etAccount = null;
    target.etRddbPassword = null;
    target.tvLoginRddb = null;
    target.tvPasswordForgetRddb = null;
    target.tvMessageLoginRddb = null;
    target.llRddb = null;
    target.ivShowPasswordDsr = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity. The stored view reference is then dropped as well.
    privacyView.setOnClickListener(null);
    privacyView = null;
    passwordForgetView.setOnClickListener(null);
    passwordForgetView = null;
    messageLoginView.setOnClickListener(null);
    messageLoginView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    loginPrivaryView.setOnClickListener(null);
    loginPrivaryView = null;
    loginDsrView.setOnClickListener(null);
    loginDsrView = null;
    loginRddbView.setOnClickListener(null);
    loginRddbView = null;
    showPasswordDsrView.setOnClickListener(null);
    showPasswordDsrView = null;
  }
}
