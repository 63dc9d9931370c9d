/*
 * Binds views from an inflated layout into fields of a NewsPersonFragment, sends their clicks to
 * the fragment, and undoes both in unbind. The constructor looks up each id under source through
 * ButterKnife's Utils, which throws if a required view is missing or has the wrong type, so the
 * layout must contain every id used here. Views that take clicks are also kept in this object's
 * own fields, because unbind needs them to remove the listeners after it nulls the fragment's
 * fields. A binding is meant to be unbound once; a second unbind throws.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsPersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private NewsPersonFragment target;

  /**
   * Each ...ClickView field keeps the same view object that was stored in the fragment, so unbind
   * can still reach it to clear its listener after the fragment field is gone. Only views with a
   * click handler get such a field.
   */
  private View rlSafetyClickView;

  private View rlMyCollectionClickView;

  private View rlMyCustomerServiceClickView;

  private View tvVersionClickView;

  private View rlCheckVersionClickView;

  private View rlSetSystemClickView;

  private View rlAboutUsClickView;

  private View tvLoginClickView;

  private View tvRegisterClickView;

  private View ivNotLoginClickView;

  private View tvCertificationClickView;

  private View tvEditClickView;

  private View tvLoginOutClickView;

  /**
   * Fields are bound in turn. For a clickable view it finds the view once, casts it into the
   * fragment field, remembers it locally and attaches a listener. A view without a handler is
   * found and cast in one call. A failed lookup throws before any later field is set.
   */
  public NewsPersonFragment_ViewBinding(final NewsPersonFragment target, View source) {
    this.target = target;

    View view;
    // topview is only bound as a field. It gets no click listener and so has no ...ClickView
    // field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // Utils uses the description string in its exception message when the id is absent, naming
    // both the field and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.rl_safety, "field 'rlSafety' and method 'onViewClicked'");
    target.rlSafety = Utils.castView(view, R.id.rl_safety, "field 'rlSafety'", RelativeLayout.class);
    rlSafetyClickView = view;
    // DebouncingOnClickListener hands the click to doClick, which forwards it. The seven rows from
    // rl_safety down to rl_about_us all share onViewClicked, and each call passes the view that
    // was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onViewClicked'");
    target.rlMyCollection = Utils.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'", RelativeLayout.class);
    rlMyCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_customer_service, "field 'rlMyCustomerService' and method 'onViewClicked'");
    target.rlMyCustomerService = Utils.castView(view, R.id.rl_my_customer_service, "field 'rlMyCustomerService'", RelativeLayout.class);
    rlMyCustomerServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = Utils.castView(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    tvVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "field 'rlCheckVersion' and method 'onViewClicked'");
    target.rlCheckVersion = Utils.castView(view, R.id.rl_check_version, "field 'rlCheckVersion'", RelativeLayout.class);
    rlCheckVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set_system, "field 'rlSetSystem' and method 'onViewClicked'");
    target.rlSetSystem = Utils.castView(view, R.id.rl_set_system, "field 'rlSetSystem'", RelativeLayout.class);
    rlSetSystemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    rlAboutUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login and tv_register go to a second handler, onClicked, instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // These views, together with ivAvatar, llAvatar and tvName, are bound without any click
    // handling.
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_not_login, "field 'llNotLogin'", LinearLayout.class);
    target.rlLoginSuccess = Utils.findRequiredViewAsType(source, R.id.rl_login_success, "field 'rlLoginSuccess'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    // iv_not_login, tv_certification, tv_edit and tv_login_out all forward to a third handler,
    // onLoginSuccess, with the clicked view as the argument.
    view = Utils.findRequiredView(source, R.id.iv_not_login, "field 'iv_not_login' and method 'onLoginSuccess'");
    target.iv_not_login = Utils.castView(view, R.id.iv_not_login, "field 'iv_not_login'", ImageView.class);
    ivNotLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSuccess(p0);
      }
    });
    target.llAvatar = Utils.findRequiredViewAsType(source, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onLoginSuccess'");
    target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    tvCertificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSuccess(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onLoginSuccess'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSuccess(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'onLoginSuccess'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginSuccess(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and this object's listeners. After it returns, the
   * binding holds no views.
   */
  @Override
  public void unbind() {
    NewsPersonFragment target = this.target;
    // target is read into a local first, so a second call fails this guard while the rest of the
    // method still works with the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, any later use of them inside the fragment hits null instead of a
    // detached view.
    target.topview = null;
    target.rlSafety = null;
    target.rlMyCollection = null;
    target.rlMyCustomerService = null;
    target.tvVersion = null;
    target.rlCheckVersion = null;
    target.rlSetSystem = null;
    target.rlAboutUs = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llNotLogin = null;
    target.rlLoginSuccess = null;
    target.ivAvatar = null;
    target.iv_not_login = null;
    target.llAvatar = null;
    target.tvName = null;
    target.tvCertification = null;
    target.tvEdit = null;
    target.tvLoginOut = null;

    // Listeners are cleared on the remembered views, because each listener holds the final target
    // captured in the constructor. Each field is then nulled too.
    rlSafetyClickView.setOnClickListener(null);
    rlSafetyClickView = null;
    rlMyCollectionClickView.setOnClickListener(null);
    rlMyCollectionClickView = null;
    rlMyCustomerServiceClickView.setOnClickListener(null);
    rlMyCustomerServiceClickView = null;
    tvVersionClickView.setOnClickListener(null);
    tvVersionClickView = null;
    rlCheckVersionClickView.setOnClickListener(null);
    rlCheckVersionClickView = null;
    rlSetSystemClickView.setOnClickListener(null);
    rlSetSystemClickView = null;
    rlAboutUsClickView.setOnClickListener(null);
    rlAboutUsClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    tvRegisterClickView.setOnClickListener(null);
    tvRegisterClickView = null;
    ivNotLoginClickView.setOnClickListener(null);
    ivNotLoginClickView = null;
    tvCertificationClickView.setOnClickListener(null);
    tvCertificationClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    tvLoginOutClickView.setOnClickListener(null);
    tvLoginOutClickView = null;
  }
}
