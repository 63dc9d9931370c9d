/*
 * Lets a logged-in user change their password: three password fields are checked locally, the
 * request goes to UpdatePasswordPresenter, and its answer comes back through the
 * UpdatePasswordView callback. Clicks reach the activity through the view binding, so
 * ButterKnife.bind in onCreate must run before any bound field is used. Each eye icon flips a
 * per-field flag that decides whether that field's text is masked. On success the saved password
 * values are blanked and the news login screen is opened.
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
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.EmoticonsKeyboardUtils;
import com.sylavex.topline.utils.ShowRollView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class UpdatePasswordActivity extends MvpActivity<UpdatePasswordPresenter> implements UpdatePasswordView {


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
    /**
     * One flag per password field; false means the field is masked, and each click on the matching
     * icon flips it.
     */
    private boolean isShowPasswordOld;
    private boolean isShowPasswordNew;
    private boolean isShowPasswordVerify;
    private Gson gson;
    private UserInfoBean bean;
    private String mNewPassword;
    private String mConfirmPassword;
    boolean isFirstUpdate = false;
    private String mobile;
    List<IncidentType> roleList;

    /**
     * Request code matched in onActivityResult; only a result returned under this code with
     * RESULT_OK is read.
     */
    public static final int REQUEST_CODE = 2019;
    Intent intent;
    List<String> dutyList = new ArrayList<>();
    boolean isShow = false;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.ll_duty)
    LinearLayout llDuty;

    /**
     * Returns true only when the whole string is eleven digits: a 1, then 3, 4, 5, 7 or 8, then
     * nine more digits; matches() anchors both ends, so a twelfth digit fails. A null argument
     * makes Pattern.matcher throw NullPointerException.
     */
    public static boolean isMobile(final String str) {
        java.util.regex.Pattern p = null;
        java.util.regex.Matcher m = null;
        boolean b = false;
        p = Pattern.compile("^1(3|5|7|8|4)\\d{9}");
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
        initSystemBar(false,R.color.theme_news_color);
        intent = getIntent();

        mConfirmPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button looks active only when all three fields hold text; this watcher sits
                // on the confirm field alone, so the look is recomputed only when that field
                // changes, and the button stays clickable either way.
                if(!TextUtils.isEmpty(charSequence.toString())&&!
                        TextUtils.isEmpty( mUserPwdEt.getText().toString())&&!TextUtils.isEmpty( mNewPwdEt.getText().toString())){
                    submitBtn.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }else {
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
        return new UpdatePasswordPresenter(this, this);
    }

    /**
     * Validates the trimmed input in a fixed order and stops at the first failure with a toast, so
     * only one problem is reported per click; when every check passes, the old and new passwords
     * go to the presenter with the logged-in user's id.
     */
    @OnClick(R.id.submit_btn)
    void updatePassword() {
        String oldPassword = mUserPwdEt.getText().toString().trim();
        mNewPassword = mNewPwdEt.getText().toString().trim();
        mConfirmPassword = mConfirmPwdEt.getText().toString().trim();
        // 8-20 characters, not made only of digits, only of letters or only of other characters
        String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,20}$";
        // The keyboard closes on every click, whether or not validation passes.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        if (!TextUtils.isEmpty(oldPassword)&&!TextUtils.isEmpty(mNewPassword)&&!TextUtils.isEmpty(mConfirmPassword)){
            // Accepts lengths 6 through 20 inclusive; a 21-character value stops here.
            if (!(mNewPassword.length()>=6)||!(mNewPassword.length()<=20)){
                CustomToast.showToast(this, "新密码输入错误！密码为6-20位数");
                return;
            }
            // Worked example: "abcd1234" has 8 characters mixing letters and digits, so it passes;
            // "12345678" fails the digits-only lookahead and "abcdefgh" the letters-only one.
            if (!mNewPassword.matches(regex)){
                CustomToast.showToast(this, "新密码输入错误！密码中至少包含一个字母");
                return;
            }
            if (!mConfirmPassword.equals(mNewPassword)) {
                CustomToast.showToast(this, "确认密码和新密码不一致");
                return;
            }
            // Confirm already equals new here, so this rejects a new password identical to the old
            // one.
            if (mConfirmPassword.equals(oldPassword)) {
                CustomToast.showToast(this, "新密码和旧密码一致");
                return;
            }
            // Precondition: a stored login bean with data must exist, as both results are
            // dereferenced without checks.
            String id = ContextApplicationLike.getNewsLoginBean(this).getData().getId();
            mvpPresenter.updatePassword(oldPassword, mNewPassword, id);
        }else if(TextUtils.isEmpty(oldPassword)) {
            CustomToast.showToast(this, "请输入原密码");
        }else if(TextUtils.isEmpty(mNewPassword)) {
            CustomToast.showToast(this, "请输入新密码");
        }else if(TextUtils.isEmpty(mConfirmPassword)) {
            CustomToast.showToast(this, "请确认新密码");
        }
    }

    /**
     * runOnUiThread keeps the view work on the main thread whichever thread the presenter calls
     * from.
     */
    @Override
    public void updatePassword(boolean success, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
               // On success the stored passwords are blanked, a fresh login screen is started and
               // this activity is finished.
               if( success){
                   AESSPUtils.saveString(Constants.PASSWORD,"");
                   AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD,"");
                   Intent intent = new Intent(UpdatePasswordActivity.this.getBaseContext(),
                           NewsLoginAccoutActivity.class);
                   startActivity(intent);
                   finish();
               }
                // The message toast shows on success and failure alike; on success it runs after
                // finish() has been requested.
                CustomToast.showToast(UpdatePasswordActivity.this, msg);
            }
        });
    }

    /**
     * Each icon toggles only its own field; the open icon marks plain text and the close icon
     * marks masked text.
     */
    @OnClick({R.id.iv_new_password, R.id.iv_old_password, R.id.iv_verify_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_new_password:
                if (isShowPasswordNew) {
                    mNewPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPasswordNew = !isShowPasswordNew;
                    // The cursor is put back at the end of the text after the transformation
                    // changes.
                    mNewPwdEt.setSelection(mNewPwdEt.getText().toString().length());
                    ivNewPassword.setImageResource(R.drawable.psw_close_icon);
                } else {
                    mNewPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPasswordNew = !isShowPasswordNew;
                    mNewPwdEt.setSelection(mNewPwdEt.getText().toString().length());
                    ivNewPassword.setImageResource(R.drawable.psw_open_icon);
                }
                break;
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

    /**
     * Latest verification outcome read in onActivityResult; false until a matching result arrives.
     */
    private boolean isSuccess = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result code is ignored; a missing "isSuccess" extra reads as
        // false and shows the failure toast.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            isSuccess = data.getBooleanExtra("isSuccess", false);
            if (isSuccess) {
                CustomToast.showToast(this, "短信验证成功");
            } else {
                CustomToast.showToast(this, "短信验证失败");
            }

        }
    }

    /**
     * Opens the picker over dutyList under a fixed title; the chosen string is written into tvDuty
     * and the position is ignored.
     */
    @OnClick(R.id.ll_duty)
    public void onViewClicked() {
        ShowRollView.getView(this, "角色选择", dutyList, (s, position) -> {
            tvDuty.setText(s);

        });
    }


}
