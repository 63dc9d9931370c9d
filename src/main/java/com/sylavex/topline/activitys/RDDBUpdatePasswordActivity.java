/*
 * Lets the user change a password by typing the old, new and confirmed password. The submit click
 * validates them locally before handing the old password, new password and user id to the
 * presenter. The presenter answers through updatePassword(boolean, String), which on success wipes
 * the stored passwords and opens the login screen. Eye icons toggle each field between masked and
 * plain text, a role row opens a picker that writes the chosen name into tvDuty, and
 * onActivityResult reports an SMS verification result as a toast.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.UpdatePasswordView;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.presenter.UpdatePasswordPresenter;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.EmoticonsKeyboardUtils;
import com.sylavex.topline.utils.ShowRollView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RDDBUpdatePasswordActivity extends MvpActivity<UpdatePasswordPresenter> implements UpdatePasswordView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.line_show_toast)
    LinearLayout lineShowToast;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    Intent intent;
    boolean isFirstUpdate = false;

    @BindView(R.id.et_user_password)
    EditText mUserPwdEt;
    @BindView(R.id.et_new_password)
    EditText mNewPwdEt;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPwdEt;

    @BindView(R.id.iv_old_password)
    ImageView ivOldPassword;
    @BindView(R.id.iv_new_password)
    ImageView ivNewPassword;
    @BindView(R.id.iv_verify_password)
    ImageView ivVerifyPassword;

    /**
     * Each flag is true while its field shows plain text; the matching eye click flips it.
     */
    private boolean isShowPasswordOld, isShowPasswordNew, isShowPasswordVerify;
    private String mNewPassword;
    private String mConfirmPassword;
    private String mobile;
    private String userId;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;
    List<String> dutyList = new ArrayList<>();
    List<IncidentType> roleList;
    private Gson gson;
    private UserInfoBean bean;

    /**
     * 手机号验证
     *
     * @param str 手机号
     * @return 验证通过返回true
     */
    public static boolean isMobile(String str) {
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Matches 11 digits: a leading 1, then 3, 4, 5, 7 or 8, then nine more digits. matches()
        // needs the whole string, so "13812345678" passes while "12812345678" or a 12-digit string
        // fails.
        p = Pattern.compile("^1(3|5|7|8|4)\\d{9}"); // 验证手机号
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password_all);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        intent = getIntent();
        // Only the confirm field has a watcher, so the submit background is recomputed only when
        // that field changes, using the current text of the other two.
        mConfirmPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //三个密码都有输入时确定按钮才会变成红色
                if (!TextUtils.isEmpty(s.toString())
                        && !TextUtils.isEmpty(mUserPwdEt.getText().toString())
                        && !TextUtils.isEmpty(mNewPwdEt.getText().toString())) {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                } else {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        // The activity serves both as the context and as the UpdatePasswordView that receives
        // results.
        return new UpdatePasswordPresenter(this, this);
    }

    /**
     * Accepts 8 to 20 characters that are not all digits, not all letters and not all other
     * symbols: "abc12345" passes, while "12345678", "abcdefgh" and "abc1" fail.
     */
    private String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,20}$";

    @OnClick({R.id.submit_btn})
    void updatePassword() {
        // All three values are trimmed, so leading or trailing spaces neither count toward length
        // nor reach the presenter.
        String uerPassword = mUserPwdEt.getText().toString().trim();
        mNewPassword = mNewPwdEt.getText().toString().trim();
        mConfirmPassword = mConfirmPwdEt.getText().toString().trim();
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        if (!TextUtils.isEmpty(uerPassword) && !TextUtils.isEmpty(mNewPassword) && !TextUtils.isEmpty(mConfirmPassword)) {

            // Checks run in a fixed order and stop at the first failure. A 7-character new
            // password passes this range but still fails the pattern below, because the pattern
            // needs at least 8 characters.
            if (mNewPassword.length() < 6 || mNewPassword.length() > 20) {
                CustomToast.showToast(this, "新密码输入错误！密码为6-20位数");
                return;
            }

            if (!mNewPassword.matches(regex)) {
                CustomToast.showToast(this, "新密码输入错误！密码中至少包含一个字母");
                return;
            }

            // The confirmation must equal the new password exactly, case included.
            if (!mConfirmPassword.equals(mNewPassword)) {
                CustomToast.showToast(this,"确认密码和新密码不一致");
                return;
            }
            // By this point the confirmation equals the new password, so this rejects a new
            // password identical to the old one.
            if (mConfirmPassword.equals(uerPassword)) {
                CustomToast.showToast(this,"新密码和旧密码一致");
                return;
            }
            // The stored login type selects where the user id comes from: "1" or "2" read it
            // through getExecueUserInfo, and any other value reads it from getNewsLoginBean.
            String gedanDeviceType = SpUtils.getString("dlType", "");
            if ("1".equalsIgnoreCase(gedanDeviceType) || "2".equalsIgnoreCase(gedanDeviceType)) {
                userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            } else {
                userId = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
            }
            mvpPresenter.rddbupdatePassword(uerPassword, mNewPassword, userId);
        } else if (TextUtils.isEmpty(uerPassword)) {
            CustomToast.showToast(this,"请输入原密码");
        } else if (TextUtils.isEmpty(mNewPassword)) {
            CustomToast.showToast(this,"请输入新密码");
        } else if (TextUtils.isEmpty(mConfirmPassword)) {
            CustomToast.showToast(this,"请确认新密码");
        }
    }

    @Override
    public void updatePassword(boolean status, String msg) {
        // Posted to the UI thread so the toast and the activity start run there, whichever thread
        // the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (status) {
                    CustomToast.showToast("密码修改成功");
                    // A successful change clears the three saved password entries, then opens the
                    // login screen and finishes this one.
                    AESSPUtils.saveString(Constants.PASSWORD, "");
                    AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, "");
                    AESSPUtils.saveString("account_password", "");
                    Intent intent = new Intent(getBaseContext(), NewsLoginAccoutActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // On failure the presenter's message is shown unchanged and the screen stays
                    // open.
                    CustomToast.showToast(RDDBUpdatePasswordActivity.this, msg);
                }
            }
        });
    }

    @OnClick({R.id.iv_old_password, R.id.iv_new_password, R.id.iv_verify_password})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //旧密码的眼睛图标
            case R.id.iv_old_password:
                // Masks the field when the flag is true and shows plain text otherwise. After each
                // switch the cursor is moved to the end of the text and the icon shows the new
                // state.
                if (isShowPasswordOld) {
                    mUserPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordOld = !isShowPasswordOld;
                    mUserPwdEt.setSelection(mUserPwdEt.getText().toString().length());
                    ivOldPassword.setImageResource(R.drawable.psw_close_icon);
                } else {
                    mUserPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordOld = !isShowPasswordOld;
                    mUserPwdEt.setSelection(mUserPwdEt.getText().toString().length());
                    ivOldPassword.setImageResource(R.drawable.psw_open_icon);
                }
                break;
            //新密码的眼睛
            case R.id.iv_new_password:
                // Same toggle as for the old password, applied to the new-password field.
                if (isShowPasswordNew) {
                    mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordNew = !isShowPasswordNew;
                    mNewPwdEt.setSelection(mNewPwdEt.getText().toString().length());
                    ivNewPassword.setImageResource(R.drawable.psw_close_icon);
                } else {
                    mNewPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordNew = !isShowPasswordNew;
                    mNewPwdEt.setSelection(mNewPwdEt.getText().toString().length());
                    ivNewPassword.setImageResource(R.drawable.psw_open_icon);
                }
                break;
            //确认密码的眼睛
            case R.id.iv_verify_password:
                // Same toggle again, for the confirmation field.
                if (isShowPasswordVerify) {
                    mConfirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordVerify = !isShowPasswordVerify;
                    mConfirmPwdEt.setSelection(mConfirmPwdEt.getText().toString().length());
                    ivVerifyPassword.setImageResource(R.drawable.psw_close_icon);
                } else {
                    mConfirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordVerify = !isShowPasswordVerify;
                    mConfirmPwdEt.setSelection(mConfirmPwdEt.getText().toString().length());
                    ivVerifyPassword.setImageResource(R.drawable.psw_open_icon);
                }
                break;
        }
    }

    /**
     * Request code that onActivityResult checks; only results for this code with RESULT_OK are
     * handled.
     */
    public static final int REQUEST_CODE = 2019;
    private boolean isSuccess = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // The outcome comes from the boolean isSuccess extra, which reads as false when
            // absent.
            isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                AvToast.makeText(this, "短信验证成功");
            } else {
                AvToast.makeText(this, "短信验证失败");
            }
        }
    }

    boolean isShow = false;

    @OnClick(R.id.ll_duty)
    public void onViewClicked() {
        // Opens a picker titled with the given text over dutyList; the chosen name is written to
        // tvDuty and the index is not used.
        ShowRollView.getView(RDDBUpdatePasswordActivity.this, "角色选择",dutyList, new ShowRollView.SelectorListener() {
            @Override
            public void onselect(String name, int index) {
                tvDuty.setText(name);
            }
        });
    }
}
