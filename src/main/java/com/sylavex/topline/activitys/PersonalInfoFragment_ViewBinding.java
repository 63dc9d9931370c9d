/*
 * ButterKnife binding for PersonalInfoFragment: the constructor finds each required view under the
 * given root and stores it in the fragment's field. For clickable rows it also installs a
 * debouncing listener that calls the matching fragment method. Views that carry a listener are
 * kept in this object's own fields, so unbind can detach those listeners after nulling the
 * fragment's view fields. The quoted descriptions name the field and method and are used only in
 * the error thrown when an id is missing or the view has the wrong type. unbind may run once; a
 * second call throws.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewLayout;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  /**
   * Each of these holds a view that received a click listener in the constructor; unbind uses them
   * to remove that listener, including for the three rows that have no fragment field.
   */
  private View tvDutiesView;
  private View exitAppView;
  private View avatarView;
  private View tvNameVersionView;
  private View modifyWarningNumView;
  private View rlVersionView;
  private View rlCatchView;
  private View tvAssestNameView;
  private View shuomingView;
  private View rlAboutView;
  private View rlAdviceFeedbackView;
  private View rlUploadLogView;
  private View rlMyCollectionView;
  private View loginOutView;
  private View processPersonalInfoView;
  private View privacySettingView;
  private View ondutySettingView;

  /**
   * There is no one-argument constructor here, so the caller must pass the inflated root view;
   * target is final so the anonymous listeners can capture it.
   */
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    // Reused for every click-bound view: it is first fetched untyped, then cast for the field,
    // then remembered and given a listener.
    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_bind_or_update_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_or_update_phone, "field 'tv_bind_or_update_phone'", TextView.class);
    // Fetching with findRequiredView rather than findRequiredViewAsType keeps the raw View for the
    // listener and the saved reference; castView then checks that it is a TextView before it is
    // stored in the field.
    view = Utils.findRequiredView(source, R.id.tv_duties, "field 'tv_duties' and method 'modifyRoles'");
    target.tv_duties = Utils.castView(view, R.id.tv_duties, "field 'tv_duties'", TextView.class);
    tvDutiesView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap calls modifyRoles once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyRoles();
      }
    });
    // These display-only views use the typed lookup, which finds and casts in one step and keeps
    // no extra reference.
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_catch = Utils.findRequiredViewAsType(source, R.id.tv_catch, "field 'tv_catch'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_app, "field 'exit_app' and method 'exit_app'");
    target.exit_app = Utils.castView(view, R.id.exit_app, "field 'exit_app'", TextView.class);
    exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit_app();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'updatetAvator'");
    // iv_avatar is bound as CircleImageView, so the layout view must be that type or castView
    // throws.
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatetAvator();
      }
    });
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // checkVersion, the upload-position row and check box, and the trace toggle get no click
    // handler from this class.
    target.checkVersion = Utils.findRequiredViewAsType(source, R.id.rl_check_version, "field 'checkVersion'", RelativeLayout.class);
    target.cb_is_auto_upload_position = Utils.findRequiredViewAsType(source, R.id.cb_is_auto_upload_position, "field 'cb_is_auto_upload_position'", AppCompatCheckBox.class);
    target.is_upload_position = Utils.findRequiredViewAsType(source, R.id.is_upload_position, "field 'is_upload_position'", RelativeLayout.class);
    target.switch_is_trace = Utils.findRequiredViewAsType(source, R.id.switch_is_trace, "field 'switch_is_trace'", ToggleButton.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name_version, "field 'tvNameVersion' and method 'service_add'");
    target.tvNameVersion = Utils.castView(view, R.id.tv_name_version, "field 'tvNameVersion'", TextView.class);
    tvNameVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service_add();
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_warning_num, "field 'modifyWarningNum' and method 'modify_warning_num'");
    // modifyWarningNum is a RelativeLayout, so the whole row, not just a label, triggers
    // modify_warning_num.
    target.modifyWarningNum = Utils.castView(view, R.id.modify_warning_num, "field 'modifyWarningNum'", RelativeLayout.class);
    modifyWarningNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify_warning_num();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'last_version'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.last_version();
      }
    });
    // The rl_catch row calls clean_catch; tv_catch, bound above, is a separate view and gets no
    // listener here.
    view = Utils.findRequiredView(source, R.id.rl_catch, "field 'rlCatch' and method 'clean_catch'");
    target.rlCatch = Utils.castView(view, R.id.rl_catch, "field 'rlCatch'", RelativeLayout.class);
    rlCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean_catch();
      }
    });
    target.textZblh = Utils.findRequiredViewAsType(source, R.id.text_zblh, "field 'textZblh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assest_name, "field 'tvAssestName' and method 'tv_assest_name'");
    target.tvAssestName = Utils.castView(view, R.id.tv_assest_name, "field 'tvAssestName'", TextView.class);
    tvAssestNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_assest_name();
      }
    });
    // ImageView is not clickable by default, but setOnClickListener marks the view clickable, so
    // the image still delivers taps to shuoming.
    view = Utils.findRequiredView(source, R.id.img_shuoming, "field 'imgShuoming' and method 'shuoming'");
    target.imgShuoming = Utils.castView(view, R.id.img_shuoming, "field 'imgShuoming'", ImageView.class);
    shuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shuoming();
      }
    });
    target.isLiuhen = Utils.findRequiredViewAsType(source, R.id.is_liuhen, "field 'isLiuhen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'rl_about'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_about();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "field 'rlAdviceFeedback' and method 'rlAdviceFeedback'");
    target.rlAdviceFeedback = Utils.castView(view, R.id.rl_advice_feedback, "field 'rlAdviceFeedback'", RelativeLayout.class);
    rlAdviceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAdviceFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_log, "field 'rlUploadLog' and method 'upLoadLog'");
    target.rlUploadLog = Utils.castView(view, R.id.rl_upload_log, "field 'rlUploadLog'", RelativeLayout.class);
    rlUploadLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLoadLog();
      }
    });
    // The field is rl_my_collection and the handler is myCollection; the saved rlMyCollectionView
    // is what unbind detaches, separately from the field.
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rl_my_collection' and method 'myCollection'");
    target.rl_my_collection = Utils.castView(view, R.id.rl_my_collection, "field 'rl_my_collection'", RelativeLayout.class);
    rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollection();
      }
    });
    // These three rows are bound for the fragment's use only; no handler is attached to them here.
    target.rlCustomerServrePhone = Utils.findRequiredViewAsType(source, R.id.rl_customer_servre_phone, "field 'rlCustomerServrePhone'", RelativeLayout.class);
    target.laySeruritySetting = Utils.findRequiredViewAsType(source, R.id.lay_serurity_setting, "field 'laySeruritySetting'", RelativeLayout.class);
    target.rl_case_match = Utils.findRequiredViewAsType(source, R.id.rl_case_match, "field 'rl_case_match'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'loginOut'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    // Method-only binding: the row has no fragment field, so only the saved view reference lets
    // unbind reach it.
    view = Utils.findRequiredView(source, R.id.process_personal_info, "method 'process_personal_info'");
    processPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.process_personal_info();
      }
    });
    // The privacy and on-duty rows share onViewClicked and pass the clicked view p0, so the
    // fragment can tell them apart by its id.
    view = Utils.findRequiredView(source, R.id.rv_privacy_setting, "method 'onViewClicked'");
    privacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_onduty_setting, "method 'onViewClicked'");
    ondutySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call hits
    // the exception rather than nulling everything twice.
    PersonalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are cleared first, releasing its references to the views; the
    // listener views below are handled separately.
    target.tv_phone = null;
    target.tv_bind_or_update_phone = null;
    target.tv_duties = null;
    target.tv_department = null;
    target.tv_unit = null;
    target.tv_version = null;
    target.tv_catch = null;
    target.tv_name = null;
    target.exit_app = null;
    target.iv_avatar = null;
    target.topview = null;
    target.checkVersion = null;
    target.cb_is_auto_upload_position = null;
    target.is_upload_position = null;
    target.switch_is_trace = null;
    target.tvImage = null;
    target.tvNameVersion = null;
    target.modifyWarningNum = null;
    target.rlVersion = null;
    target.rlCatch = null;
    target.textZblh = null;
    target.tvAssestName = null;
    target.imgShuoming = null;
    target.isLiuhen = null;
    target.rlAbout = null;
    target.rlAdviceFeedback = null;
    target.rlUploadLog = null;
    target.rl_my_collection = null;
    target.rlCustomerServrePhone = null;
    target.laySeruritySetting = null;
    target.rl_case_match = null;
    target.loginOut = null;

    // Removing each listener drops the anonymous class and the fragment it captured, so a view
    // that outlives the binding does not keep the fragment reachable; each reference is then
    // nulled.
    tvDutiesView.setOnClickListener(null);
    tvDutiesView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    tvNameVersionView.setOnClickListener(null);
    tvNameVersionView = null;
    modifyWarningNumView.setOnClickListener(null);
    modifyWarningNumView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlCatchView.setOnClickListener(null);
    rlCatchView = null;
    tvAssestNameView.setOnClickListener(null);
    tvAssestNameView = null;
    shuomingView.setOnClickListener(null);
    shuomingView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlAdviceFeedbackView.setOnClickListener(null);
    rlAdviceFeedbackView = null;
    rlUploadLogView.setOnClickListener(null);
    rlUploadLogView = null;
    rlMyCollectionView.setOnClickListener(null);
    rlMyCollectionView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    // The three method-only views are detached the same way as the others, since their listeners
    // were set the same way.
    processPersonalInfoView.setOnClickListener(null);
    processPersonalInfoView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    ondutySettingView.setOnClickListener(null);
    ondutySettingView = null;
  }
}
