/*
 * Lets the user set a new password. It reads a phone number, the old password and a mode flag from
 * the launching intent, and switches the submit button's background as the two new-password fields
 * fill. On submit it validates the input locally and passes the request to the presenter. The
 * presenter answers through updatePassword(boolean, String): on success the stored passwords are
 * cleared and the login screen opens with dlType "2". Three eye icons toggle plaintext display of
 * each field, the role row opens a picker that fills tvDuty, and onActivityResult reports an SMS
 * verification result for REQUEST_CODE.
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
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.UpdatePasswordView;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.presenter.UpdatePasswordPresenter;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.EmoticonsKeyboardUtils;
import com.sylavex.topline.utils.ShowRollView;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UpdatePasswordRDDBActivity extends MvpActivity<UpdatePasswordPresenter> implements UpdatePasswordView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_user_password)
    EditText mUserPwdEt;
    @BindView(R.id.et_new_password)
    EditText mNewPwdEt;
    @BindView(R.id.et_confirm_password)
    EditText mConfirmPwdEt;
    @BindView(R.id.line_show_toast)
    LinearLayout lineShowToast;
    @BindView(R.id.iv_old_password)
    ImageView ivOldPassword;
    @BindView(R.id.iv_new_password)
    ImageView ivNewPassword;
    @BindView(R.id.iv_verify_password)
    ImageView ivVerifyPassword;
    @BindView(R.id.submit_btn)
    TextView submitBtn;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;

    Intent intent;

    /**
     * Phone number sent to the presenter; it stays null when the launching intent has no "phone"
     * extra.
     */
    private String mobile;

    /**
     * Compared with the confirmed new password to block reuse; when absent it is null, so equals
     * returns false and that check never blocks.
     */
    private String oldpassword;
    /**
     * Stays 0 when the extra is absent; the fallback 3 applies only when the key exists but does
     * not hold an int.
     */
    private int isModpass;

    /**
     * Trimmed snapshots of the two new-password fields, retaken on every submit click.
     */
    private String mNewPassword;
    private String mConfirmPassword;
    private UserInfoBean bean;
    private Gson gson;
    /**
     * False means the matching field is masked; each eye-icon click flips its flag.
     */
    private boolean isShowPasswordOld;
    private boolean isShowPasswordNew;
    private boolean isShowPasswordVerify;
    boolean isFirstUpdate = false;
    /**
     * onActivityResult handles only results that carry this request code.
     */
    public static final int REQUEST_CODE = 2019;

    List<IncidentType> roleList;
    /**
     * Options offered by the role picker opened from the duty row.
     */
    List<String> dutyList = new ArrayList<>();

    boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        // Binding must follow setContentView so the views exist; every field used below would
        // otherwise be null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        intent = getIntent();
        // Each extra is read only when present, so a missing key leaves the field at its default.
        if (intent.hasExtra("phone"))
            mobile = intent.getStringExtra("phone");
        if (intent.hasExtra("oldpassword"))
            oldpassword = intent.getStringExtra("oldpassword");
        if (intent.hasExtra("isModpass"))
            isModpass = intent.getIntExtra("isModpass", 3);

        // Shows the selected background only when both fields hold text, e.g. typing into confirm
        // while the new field is empty keeps the unselected style. Only the style changes; clicks
        // still reach the validation in updatePassword().
        mConfirmPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString()) && (!TextUtils.isEmpty(mNewPwdEt.getText().toString()))) {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                } else {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Mirrors the confirm-field watcher so the style is right whichever field was edited last.
        mNewPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString()) && (!TextUtils.isEmpty(mConfirmPwdEt.getText().toString()))) {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                } else {
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected UpdatePasswordPresenter createPresenter() {
        // The activity is passed both as context and as the view that receives results.
        return new UpdatePasswordPresenter(this, this);
    }


    /**
     * 验证手机号码
     */
    public static boolean isMobile(String mobiles) {
        // Requires a leading 1, a second digit from 3, 4, 5, 7 or 8, then exactly nine digits, 11
        // in all; matches() checks the whole string, so "13800000000" passes and "12800000000"
        // fails. A null argument throws from matcher().
        Pattern p = Pattern.compile("^1(3|5|7|8|4)\\d{9}");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * Accepts 8 to 20 characters of any kind, with lookaheads rejecting strings made only of
     * digits, only of letters, or only of other characters. "abc12345" passes; "12345678" fails
     * the first lookahead.
     */
    private String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,20}$";

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns, so each click
     * reports at most one problem. The keyboard is closed before validating.
     */
    @OnClick({R.id.submit_btn})
    void updatePassword() {
        mUserPwdEt.getText().toString().trim();
        mNewPassword = mNewPwdEt.getText().toString().trim();
        mConfirmPassword = mConfirmPwdEt.getText().toString().trim();
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        if (!(TextUtils.isEmpty(mNewPassword))
                && !(TextUtils.isEmpty(mConfirmPassword))) {
            // The length is measured on the trimmed text, so surrounding spaces do not count.
            if (mNewPassword.length() < 6 ||mNewPassword.length() > 20) {
                CustomToast.showToast(this, "新密码输入错误！密码为6-20位数");
                return;
            }

            if (!mNewPassword.matches(regex)) {
                CustomToast.showToast(this, "新密码输入错误！密码中至少包含一个字母");
                return;
            }
            if (!mConfirmPassword.equals(mNewPassword)) {
                CustomToast.showToast(this, "确认密码和新密码不一致");
                return;
            }
            // Compared with the password from the intent, so a new password equal to the old one
            // never reaches the presenter.
            if (mConfirmPassword.equals(oldpassword)) {
                CustomToast.showToast(this, "新密码和旧密码一致");
                return;
            }
            // Sends the phone number, the new password and a device identifier; the result comes
            // back through updatePassword(boolean, String).
            mvpPresenter.updatePasswordRDDB(mobile, mNewPassword, Utils.getDivicesNumbr(this));
        } else {
            // When both fields are empty, only the new-password message shows, because it returns
            // first.
            if (TextUtils.isEmpty(mNewPassword)) {
                CustomToast.showToast(this, "请输入新密码");
                return;
            }
            if (TextUtils.isEmpty(mConfirmPassword)) {
                CustomToast.showToast(this, "请确认新密码");
                return;
            }
        }
    }

    @Override
    public void updatePassword(final boolean success, final String msg) {
        // The presenter may call back off the main thread, so all view and navigation work is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // Both saved password entries are blanked so the old password no longer stays
                    // in storage.
                    AESSPUtils.saveString("account_password", "");
                    AESSPUtils.saveString("account_password_local", "");
                    Intent intent1 = new Intent(getBaseContext(), NewsLoginAccoutActivity.class);
                    intent1.putExtra("dlType", "2");
                    startActivity(intent1);
                    // Finishing removes this screen, so Back from the login screen does not return
                    // here.
                    finish();
                } else {
                    // On failure the screen stays open and shows the message supplied by the
                    // presenter.
                    CustomToast.showToastMultipleClicks(msg);
                }
            }
        });
    }

    @OnClick({R.id.iv_old_password, R.id.iv_new_password, R.id.iv_verify_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_old_password:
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
            case R.id.iv_new_password:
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
            case R.id.iv_verify_password:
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

    private boolean isSuccess = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this request code with RESULT_OK is handled; a missing "isSuccess" extra counts as
        // failure because of the false default.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess)
                AvToast.makeText(this, "短信验证成功");
            else
                AvToast.makeText(this, "短信验证失败");
        }
    }

    @OnClick(R.id.ll_duty)
    public void onViewClicked() {
        // The callback writes the chosen string into tvDuty and ignores the index argument.
        ShowRollView.getView(this, "角色选择", dutyList, (s, integer) -> {
            tvDuty.setText(s);
        });
    }
}
