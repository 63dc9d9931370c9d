/*
 * Resets an account password with a phone verification code. The user enters a phone number and
 * requests a code through sendNewCode. When that request succeeds, a 60-second countdown starts
 * and keeps the resend button disabled. The user then enters the code and a new password. Three
 * text watchers enable the submit button only while all three fields are non-empty, and each shows
 * the clear icon for the field being edited. onLoginClicked validates the input and posts it; on
 * success it opens the account login screen and closes this one. The shared timer is created
 * lazily and cancelled on success and in onDestroy.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebNewsViewActivity;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.HashMap;
import java.util.Map;

public class NewsForgetPasswordActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the Context for intents and phone checks.
     */
    Context mContext;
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
    TextView tvLogin;     // 登录
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    @BindView(R.id.iv_tel_del)
    ImageView ivTelDel;
    @BindView(R.id.iv_yzm_del)
    ImageView ivYzmDel;
    @BindView(R.id.iv_password_del)
    ImageView ivPasswordDel;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;

    /**
     * Returned by ButterKnife.bind and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * Null until a code is sent successfully, and set back to null when the countdown finishes or
     * is cancelled. sendNewCode relies on this null state to know it must build a new timer.
     */
    CountDownTimer timer;
      /**
       * Reused by onPrivacyClicked for each launch of the privacy page.
       */
      Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_forget_password);
        // Binding must happen before any of the bound views below are touched.
        unbinder = ButterKnife.bind(this);

        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        mContext = this;
        // The text is set before the watchers are attached, so no watcher fires for it. This block
        // therefore sets the clear icons by hand, showing the phone one only when the number
        // passed in is non-empty.
        if (getIntent().hasExtra("tel")) {
            String tel = getIntent().getStringExtra("tel");
            etTel.setText(tel);
            if (!TextUtils.isEmpty(tel)) {
                ivTelDel.setVisibility(View.VISIBLE);
                ivPasswordDel.setVisibility(View.GONE);
                ivYzmDel.setVisibility(View.GONE);
            } else {
                ivTelDel.setVisibility(View.GONE);
            }
        }

        //        手机号输入框监听
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the new phone text. Submit is enabled only when the code, phone and
                // password are all non-empty. For example, typing a phone number while the code
                // field is still empty keeps the button disabled with the unselected background.
                if (TextUtils.isEmpty(tvValidateCode.getText().toString())
                        || TextUtils.isEmpty(s.toString())
                        || TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                // Only the clear icon of the field just edited is shown; the other two are hidden.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivTelDel.setVisibility(View.VISIBLE);
                    ivPasswordDel.setVisibility(View.GONE);
                    ivYzmDel.setVisibility(View.GONE);
                } else {
                    ivTelDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //        密码输入框监听
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the phone watcher, with s now standing for the password.
                if (TextUtils.isEmpty(etTel.getText().toString())
                        || TextUtils.isEmpty(s.toString())
                        || TextUtils.isEmpty(tvValidateCode.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    ivPasswordDel.setVisibility(View.VISIBLE);
                    ivTelDel.setVisibility(View.GONE);
                    ivYzmDel.setVisibility(View.GONE);
                } else {
                    ivPasswordDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
//        验证码输入框监听
        tvValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule again, with s now standing for the verification code.
                if (TextUtils.isEmpty(etTel.getText().toString())
                        || TextUtils.isEmpty(s.toString())
                        || TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                if (!TextUtils.isEmpty(s.toString())) {
                    ivYzmDel.setVisibility(View.VISIBLE);
                    ivTelDel.setVisibility(View.GONE);
                    ivPasswordDel.setVisibility(View.GONE);
                } else {
                    ivYzmDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 是否显示密码
     */
    private boolean isShowPassword;

    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        // Switches between masked and plain text, swaps the icon to match, and moves the cursor
        // back to the end of the text.
        if (isShowPassword) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_close_icon);
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_open_icon);
        }

    }

    /**
     * 隐私政策点击
     */
    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        // Opens the web page screen with no extras.
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps onTick from updating btSendCode after the views are
        // unbound.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 通过验证码修改密码
     */
    @OnClick(R.id.tv_login)
    public void onLoginClicked() {
        // Checks run in order and stop at the first failure: empty phone, invalid phone, empty
        // code, empty password, then the format rule. No toast is shown here when the phone check
        // fails.
        String tel = etTel.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String validateCode = tvValidateCode.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            CustomToast.showToast("请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mContext, tel)) {
            return;
        }

        if (TextUtils.isEmpty(validateCode)) {
            CustomToast.showToast( "请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            CustomToast.showToast( "请输入密码");
            return;
        }
        // Requires 8 to 20 characters that are not all digits, not all letters and not all other
        // symbols. For example, "abcd1234" passes, while "12345678", "abcdefgh" and "ab12" fail.
        if (!password.matches("^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,20}$")) {
            CustomToast.showToast(this,"您的密码格式不正确，请重新输入");
            return;
        }

        // The phone number, new password and code go under these fixed keys.
        HashMap<String, String> mapPsw = new HashMap<>();
        mapPsw.put("shoujihaoma", tel);
        mapPsw.put("newpassword", password);
        mapPsw.put("yanzhengma", validateCode);
        // Sent through HttpExecuteNotTokenNetUtils, with the response parsed as ExecuteBaseBean.
        HttpExecuteNotTokenNetUtils.getInstance().post(ExecuteConstants.MODIFYPASSWORD_BY_YANZHENGMA, mapPsw, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // A countdown still running is stopped before leaving, so it no longer updates the
                // button.
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Finishing after the launch means Back does not return to this screen.
                Intent intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                CustomToast.showToastMultipleClicks( e.errorMessage);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }


    /**
     * Requests a code by GET, with the phone number placed in the URL path. On success it starts
     * the resend countdown and shows the server's message.
     */
    private void sendNewCode(String tel) {
        showDialog();
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + tel + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                long t = System.currentTimeMillis();
                // onTick disables the button while a countdown runs, so a new successful send
                // normally finds timer null, either before the first send or after onFinish has
                // cleared it.
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast( bean.getMsg());
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // Failure handling is left to BaseActivity's handleError.
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Validates the phone text as typed, without trimming, before requesting a code.
     */
    @OnClick(R.id.bt_send_code)
    public void onViewClicked() {
        String tel = etTel.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            CustomToast.showToast("手机号码为空");
            return;
        }

        if (!Utils.isPhone(mContext, tel)) {
            CustomToast.showToast("请填写正确的手机号");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("tel", tel);
        map.put("type", "zxtt");
        showDialog();
        sendNewCode(tel);
    }


    /**
     * Counts down 60 000 ms in 1 000 ms ticks. Each tick shows the whole seconds left, so 45 500
     * ms left displays (45), and keeps the button disabled.
     */
    private void initTimer() {
        try {
            timer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btSendCode.setText("重新发送(" + (millisUntilFinished / 1000) + ")");
                    btSendCode.setEnabled(false);
                }


                @Override
                public void onFinish() {
                    // Re-enables resending and clears timer, so the next successful send builds a
                    // fresh countdown.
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


    /**
     * One handler serves the three clear icons. Clearing a field fires its watcher, which hides
     * that icon and disables submit.
     */
    @OnClick({R.id.iv_password_del, R.id.iv_tel_del, R.id.iv_yzm_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password_del:
                etPassword.setText("");
                break;
            case R.id.iv_tel_del:
                etTel.setText("");
                break;
            case R.id.iv_yzm_del:
                tvValidateCode.setText("");
                break;
        }
    }
}
