/*
 * Connects the login activity's layout to its view fields and click handlers, and later undoes
 * that. The constructor finds each required view under a root view and assigns it to a field on
 * the activity. For each clickable view it also installs a debouncing listener that calls a method
 * on the activity, and keeps a private reference to that view. unbind reverses this once: it
 * clears the activity's view fields, removes each stored listener and drops the references. The
 * layout must be set on the activity before construction, and unbind works only once per instance.
 */
package com.sylavex.topline.mvp.news.activity;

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

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class NewsLoginAccoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private NewsLoginAccoutActivity target;

  /**
   * Kept only so unbind can detach the click listener later. The other private View fields below
   * do the same for their own clickable views.
   */
  private View tvPrivacyView;

  private View tvPasswordForgetView;

  private View tvMessageLoginView;

  private View ivShowPasswordView;

  private View tvLoginPrivaryView;

  private View tvLoginRddbView;

  private View ivShowPasswordDsrView;

  private View ivPersonalDelView;

  private View ivDanweiDelView;

  private View ivShowDaiweiPasswordView;

  private View ivPasswordDelView;

  private View ivCxmDelView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated.
   * Otherwise the first lookup finds nothing and throws.
   */
  public NewsLoginAccoutActivity_ViewBinding(NewsLoginAccoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsLoginAccoutActivity_ViewBinding(final NewsLoginAccoutActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found untyped first so it can both be cast into
    // the activity field and be given a listener.
    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException quoting the
    // description string. Views bound before the failure stay assigned, and their listeners stay
    // attached.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    // After a click runs, this listener posts a re-enable on the view and drops clicks that arrive
    // before it. A quick double tap therefore reaches onPrivacyClicked once. The enabled flag is
    // shared by all such listeners, so a tap on another bound view in that window is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    // This view and tvMessageLogin share onViewClicked. The clicked view is passed as p0 so the
    // handler can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_password_forget, "field 'tvPasswordForget' and method 'onViewClicked'");
    target.tvPasswordForget = Utils.castView(view, R.id.tv_password_forget, "field 'tvPasswordForget'", TextView.class);
    tvPasswordForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message_login, "field 'tvMessageLogin' and method 'onViewClicked'");
    target.tvMessageLogin = Utils.castView(view, R.id.tv_message_login, "field 'tvMessageLogin'", TextView.class);
    tvMessageLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups with no listener; this binding routes no clicks from these two fields.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    // tvLogin and ivLogoIcon get no click handler from this binding, unlike the login button on
    // the registration screen.
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.ivLogoIcon = Utils.findRequiredViewAsType(source, R.id.iv_logo_icon, "field 'ivLogoIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login_privary, "field 'tvLoginPrivary' and method 'onLoginPrivary'");
    target.tvLoginPrivary = Utils.castView(view, R.id.tv_login_privary, "field 'tvLoginPrivary'", TextView.class);
    tvLoginPrivaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPrivary();
      }
    });
    // rb1 and rb2 are checked only as TextView and rg only as LinearLayout. The layout may use any
    // subclass of those, and the activity sees them through these types.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", TextView.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", LinearLayout.class);
    target.tvTelTitle = Utils.findRequiredViewAsType(source, R.id.tv_tel_title, "field 'tvTelTitle'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.btSendCode = Utils.findRequiredViewAsType(source, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
    target.rb1Lx = Utils.findRequiredViewAsType(source, R.id.rb1_lx, "field 'rb1Lx'", RadioButton.class);
    target.rb2Lx = Utils.findRequiredViewAsType(source, R.id.rb2_lx, "field 'rb2Lx'", RadioButton.class);
    target.rgLx = Utils.findRequiredViewAsType(source, R.id.rg_lx, "field 'rgLx'", RadioGroup.class);
    target.etCodeNumber = Utils.findRequiredViewAsType(source, R.id.et_code_number, "field 'etCodeNumber'", EditText.class);
    target.etCodeCheck = Utils.findRequiredViewAsType(source, R.id.et_code_check, "field 'etCodeCheck'", EditText.class);
    target.tvLoginDsr = Utils.findRequiredViewAsType(source, R.id.tv_login_dsr, "field 'tvLoginDsr'", TextView.class);
    target.llDsr = Utils.findRequiredViewAsType(source, R.id.ll_dsr, "field 'llDsr'", LinearLayout.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etRddbPassword = Utils.findRequiredViewAsType(source, R.id.et_rddb_password, "field 'etRddbPassword'", EditText.class);
    // Field and handler share the name tvLoginRddb; the listener invokes the method, not the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_login_rddb, "field 'tvLoginRddb' and method 'tvLoginRddb'");
    target.tvLoginRddb = Utils.castView(view, R.id.tv_login_rddb, "field 'tvLoginRddb'", TextView.class);
    tvLoginRddbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLoginRddb();
      }
    });
    // These two views get no listener, unlike tvPasswordForget and tvMessageLogin above, which
    // both go to onViewClicked.
    target.tvPasswordForgetRddb = Utils.findRequiredViewAsType(source, R.id.tv_password_forget_rddb, "field 'tvPasswordForgetRddb'", TextView.class);
    target.tvMessageLoginRddb = Utils.findRequiredViewAsType(source, R.id.tv_message_login_rddb, "field 'tvMessageLoginRddb'", TextView.class);
    target.llRddb = Utils.findRequiredViewAsType(source, R.id.ll_rddb, "field 'llRddb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password_dsr, "field 'ivShowPasswordDsr' and method 'showPasswordRDDB'");
    target.ivShowPasswordDsr = Utils.castView(view, R.id.iv_show_password_dsr, "field 'ivShowPasswordDsr'", ImageView.class);
    ivShowPasswordDsrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPasswordRDDB();
      }
    });
    // ivPersonalDel and ivDanweiDel both call onDetele with the clicked view, so that handler must
    // tell them apart by the view or its id.
    view = Utils.findRequiredView(source, R.id.iv_personal_del, "field 'ivPersonalDel' and method 'onDetele'");
    target.ivPersonalDel = Utils.castView(view, R.id.iv_personal_del, "field 'ivPersonalDel'", ImageView.class);
    ivPersonalDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetele(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_danwei_del, "field 'ivDanweiDel' and method 'onDetele'");
    target.ivDanweiDel = Utils.castView(view, R.id.iv_danwei_del, "field 'ivDanweiDel'", ImageView.class);
    ivDanweiDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetele(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_daiwei_password, "field 'ivShowDaiweiPassword' and method 'onShowPasswordDanWei'");
    target.ivShowDaiweiPassword = Utils.castView(view, R.id.iv_show_daiwei_password, "field 'ivShowDaiweiPassword'", ImageView.class);
    ivShowDaiweiPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowPasswordDanWei();
      }
    });
    // ivPasswordDel and ivCxmDel share onViewDelClicked in the same way, each passing itself as
    // the argument.
    view = Utils.findRequiredView(source, R.id.iv_password_del, "field 'ivPasswordDel' and method 'onViewDelClicked'");
    target.ivPasswordDel = Utils.castView(view, R.id.iv_password_del, "field 'ivPasswordDel'", ImageView.class);
    ivPasswordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDelClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cxm_del, "field 'ivCxmDel' and method 'onViewDelClicked'");
    target.ivCxmDel = Utils.castView(view, R.id.iv_cxm_del, "field 'ivCxmDel'", ImageView.class);
    ivCxmDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewDelClicked(p0);
      }
    });
    // Last lookup. Once it succeeds, every field that unbind clears has been assigned.
    target.tvZhanghaozhuxiao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghaozhuxiao, "field 'tvZhanghaozhuxiao'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target and nulls it before any cleanup, so a second call throws at the check instead
    // of clearing fields again.
    NewsLoginAccoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so these fields no longer hold the view
    // hierarchy after unbinding.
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
    target.ivPersonalDel = null;
    target.ivDanweiDel = null;
    target.ivShowDaiweiPassword = null;
    target.ivPasswordDel = null;
    target.ivCxmDel = null;
    target.tvZhanghaozhuxiao = null;

    // Each anonymous listener captures the activity. Removing it stops later clicks from reaching
    // the activity and releases that reference; the stored view is then nulled as well.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvPasswordForgetView.setOnClickListener(null);
    tvPasswordForgetView = null;
    tvMessageLoginView.setOnClickListener(null);
    tvMessageLoginView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
    tvLoginPrivaryView.setOnClickListener(null);
    tvLoginPrivaryView = null;
    tvLoginRddbView.setOnClickListener(null);
    tvLoginRddbView = null;
    ivShowPasswordDsrView.setOnClickListener(null);
    ivShowPasswordDsrView = null;
    ivPersonalDelView.setOnClickListener(null);
    ivPersonalDelView = null;
    ivDanweiDelView.setOnClickListener(null);
    ivDanweiDelView = null;
    ivShowDaiweiPasswordView.setOnClickListener(null);
    ivShowDaiweiPasswordView = null;
    ivPasswordDelView.setOnClickListener(null);
    ivPasswordDelView = null;
    ivCxmDelView.setOnClickListener(null);
    ivCxmDelView = null;
  }
}
