/*
 * Lets a user set a new password using their phone number, a verification code requested for that
 * number, and the new password. onViewClicked checks the number and calls sendNewCode; on success,
 * the shared timer starts a 60-second countdown that keeps the send button disabled.
 * onLoginClicked validates all three fields and posts them; on success it opens
 * NewsLoginAccoutActivity and finishes this screen. Views are bound through ButterKnife in
 * onCreate and released in onDestroy, after the timer is cancelled.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.WebNewsViewActivity;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.HashMap;

public class NewsForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    /**
     * False while the password is masked; showPassword flips it on each tap and picks the
     * transformation and icon from it.
     */
    private boolean isShowPassword;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    Intent intent;
    Context mContext;
    private Unbinder unbinder;
    /**
     * Countdown shared by the send, login and destroy paths; null means no countdown exists, so
     * sendNewCode creates one before starting it.
     */
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_forget_password);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        // A caller may pass the phone number under the "tel" extra so the field arrives
        // pre-filled.
        if(getIntent().hasExtra("tel")) {
            String tel = getIntent().getStringExtra("tel");
            etTel.setText(tel);
        }
        // The login button is drawn as active only when phone, password and code are all
        // non-empty; this watcher and the one below re-check that on password or code edits, so
        // editing only the phone field does not change the button.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etTel.getText().toString()) && !TextUtils.isEmpty(s.toString())
                        && !TextUtils.isEmpty(tvValidateCode.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etTel.getText().toString()) && !TextUtils.isEmpty(s.toString())
                        && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Swaps between masked and plain display of the password, then moves the cursor to the end of
     * the text so typing continues after the last character.
     */
    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        if(isShowPassword) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_close_icon);
        }else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_open_icon);
        }
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    /**
     * The timer is cancelled before the views are unbound, because onTick and onFinish write to
     * btSendCode, which unbind sets to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Checks run in order phone empty, code empty, phone format, password pattern, and the first
     * failure shows a toast and returns; an empty password fails the pattern's 6 to 20 length.
     */
    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        String tel = etTel.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = tvValidateCode.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码为空");
            return;
        }
        if (!Utils.isPhone(mContext, tel)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        // 6-20位，不能全为数字、全为字母或全为特殊字符
        if (!password.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$")) {
            // Reached for a password the pattern rejects, e.g. "123456" (all digits), "abcdef"
            // (all letters), "!@#$%^" (all symbols) or "ab1" (too short); "abc123" passes.
            CustomToast.showToast(this, "新密码输入错误！密码中至少包含数字字母或特殊字符");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("shoujihaoma", tel);
        hashMap.put("newpassword", password);
        hashMap.put("yanzhengma", code);
        // Posts the phone, new password and code under the keys shoujihaoma, newpassword and
        // yanzhengma.
        HttpExcueWorkUtils.getInstance()
                .post(ExecuteConstants.MODIFYPASSWORD_BY_YANZHENGMA, hashMap, new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean execuBaseBean) {
                        disDialog();
                        // The countdown is stopped because this screen is about to finish.
                        if(timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        Intent loginIntent = new Intent(mContext,NewsLoginAccoutActivity.class);
                        startActivity(loginIntent);
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        disDialog();
                        CustomToast.showToastMultipleClicks(error.errorMessage);
                        disDialog();
                    }
                }, ExecuteBaseBean.class);

    }

    /**
     * 发送验证码
     */
    private void sendNewCode(final String tel) {
        showDialog();
        // The phone number is placed in the URL path between GET_PHONE_CODE and "/SIGNZXTT"
        // instead of being sent as a parameter.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + tel + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                System.currentTimeMillis();
                // A timer exists only between a successful send and its onFinish, which sets it
                // back to null, so each later send builds a fresh one here.
                if(timer == null) {
                    initTimer();
                }
                timer.start();

                String msg = executeBaseBean.getMsg();
                // The toast text comes from the server's msg field, not from a local string.
                CustomToast.showToast(msg);

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @OnClick(R.id.bt_send_code)
    public void onViewClicked() {
        // Unlike onLoginClicked, this reads the phone number untrimmed and passes it as-is to the
        // format check and the request URL.
        String tel = etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, tel)) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("tel", tel);
        hashMap.put("type", "zxtt");
        showDialog();
        sendNewCode(tel);
    }
    private void initTimer() {
        try {
            // Counts down 60,000 ms in 1,000 ms ticks, so the button is locked for about a minute.
            timer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Integer division gives whole seconds left, e.g. 42,300 ms shows 42.
                    btSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    btSendCode.setEnabled(false);
                }

                // Re-enables sending and drops the reference so the next successful request
                // creates a new countdown.
                public void onFinish() {
                    btSendCode.setEnabled(true);
                    btSendCode.setText("重新发送");
                    timer.cancel();
                    timer = null;
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
