/*
 * Runs the phone-number-plus-SMS-code login screen of the news section. Tapping send-code checks
 * the number and calls sendNewCode, which requests a code from the server and, on success, starts
 * a 60-second countdown that locks the send button. Tapping login checks the number and calls
 * loginExcute, which posts the phone, code and device details, saves the returned bean, token and
 * phone, and then opens either the extra verification screen or MainActivity. The static
 * Constants.loginSucess flag records the result, and onResume refills the phone field from the
 * number saved by the last successful login. The two login overloads post to Constants.LOGIN_USER
 * and decide where to go from the JSON iserror and message fields.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.activitys.WebNewsViewActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AesUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Each network callback reaches views and navigation through runOnUiThread or the dialog helpers
 * inherited from BaseActivity.
 */
public class NewsLoginCaptchaAccoutActivity extends BaseActivity {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    /**
     * Filled from the code field each time the login button is tapped, just before loginExcute is
     * called.
     */
    private String validateCode;
    /**
     * Holds the trimmed phone on the login path and the untrimmed phone on the send-code path; it
     * is overwritten on every tap.
     */
    private String phone;

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    /**
     * Set only by a successful loginExcute. login(String) reads it later to choose the next
     * screen.
     */
    private ExecuteLoginBean executeLoginBean;
    Context mContext;
    Intent intent;
    private Unbinder unbinder;
    /**
     * Created lazily by initTimer after a code is sent. onFinish and onDestroy set it back to
     * null, so the next successful send builds a new one.
     */
    CountDownTimer timer;
    /**
     * Wall-clock milliseconds of the last successful code request, written in sendNewCode.
     */
    private long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_captcha_accout);
        // Binding must follow setContentView so the @BindView targets exist. The returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        topview.setFinishActivity(this);
        topview.setRightText("注册");
        mContext = this;
        // The right-hand menu opens registration and finishes this screen, so pressing back does
        // not return here.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // The login button gets the selected red background only while both the phone field and
        // the code field are non-empty. Only edits to the code field run this check, so editing
        // the phone alone leaves the background unchanged.
        tvValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etTel.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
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

    //跳转服务协议页面
    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to btSendCode after the views have been
        // unbound below.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.bt_send_code, R.id.tv_login_account, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The keyboard is hidden before validation so any toast is visible. The code itself is
            // not checked here; an empty code still goes to loginExcute.
            case R.id.tv_login://登录
                phone = etTel.getText().toString().trim();
                validateCode = tvValidateCode.getText().toString().trim();
                SoftKeyboardUtils.hideSoftKeyboard(NewsLoginCaptchaAccoutActivity.this);
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("手机号码为空");
                    return;
                }
                if (!Utils.isPhone(mContext, phone)) {
                    ToastUtils.showToast("手机号码为空");
                    return;
                }
                loginExcute(phone, validateCode);
                break;
            case R.id.bt_send_code://发送验证吗
                // Unlike the login branch, the number is not trimmed, so Utils.isPhone sees any
                // surrounding spaces.
                phone = etTel.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("手机号码为空");
                    return;
                }
                if (!Utils.isPhone(mContext, phone)) {
                    ToastUtils.showToast("请填写正确的手机号");
                    return;
                }
                Map<String, String> validateCodeParam = new HashMap<>();
                validateCodeParam.put("tel", phone);
                validateCodeParam.put("type", "zxtt");
                showDialog();
                sendNewCode(phone);
                break;
            case R.id.tv_login_account://账号登录
                intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void initTimer() {
        try {
            // The countdown lasts 60 * 1 * 1000 = 60000 ms and ticks every 1000 ms. The label uses
            // integer division, so for example 45300 ms remaining shows as "(45)".
            timer = new CountDownTimer(60 * 1 * 1000, 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    // Views are changed on the UI thread. Re-disabling the button on every tick
                    // keeps it locked for the whole countdown.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btSendCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
                            btSendCode.setEnabled(false);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the button is re-enabled with its plain resend
                    // text, and clearing timer makes sendNewCode create a fresh one next time.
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
     * 获取已记录用户名
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the field is filled on first display and again
        // whenever the user returns. An empty saved value leaves what the user typed.
        String news_tel = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
        if (!TextUtils.isEmpty(news_tel)) {
            etTel.setText(news_tel);
        }
    }

    /**
     * Account-and-password login. The device number is read but not sent, and only the parameter
     * keys are logged, so the password value does not reach the log.
     */
    public void login(String et_user_code, String et_upw) {
        Map<String, String> params = new HashMap<>();
        String divicesNumbr = Utils.getDivicesNumbr(mContext);
        params.put("userCode", et_user_code);
        params.put("upw", et_upw);
        params.put("type", "2");
        params.put("yanzhengma", "1");
        params.put("ispublic", "1");
        PLog.i("newslogin", "params =" + params.keySet());

        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls onFailure on a background thread, so only logging and dialog
                // dismissal happen here. The toast and finish are posted to the UI thread.
                String string = e == null ? "网络异常" : Log.getStackTraceString(e);
                PLog.e("newslogin", string);
                PLog.i("newslogin", "网络或服务器异常，请稍后重试");
                NewsLoginCaptchaAccoutActivity.this.disDialog();
                PLog.e("newslogin", "-----------------------------" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msgCnotent = new Message();
                        msgCnotent.obj = "网络或服务器异常，请稍后重试";
                        ToastUtils.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    PLog.i("newslogin", " new  onResponse json =" + json);
                    response.close();

                    // getBoolean and getString throw if a key is missing. The outer catch then
                    // only dismisses the dialog, so the user stays on this screen with no message.
                    JSONObject jsonObject = new JSONObject(json);
                    boolean iserror = jsonObject.getBoolean("iserror");
                    PLog.i("newslogin", " iserror =" + iserror);
                    String message = jsonObject.getString("message");
                    ToastUtils.showToast(message);
                    if (iserror) {
                        NewsLoginCaptchaAccoutActivity.this.disDialog();
                        // The only error that navigates is one whose message contains the "user
                        // name does not exist" text, which sends the user to registration and
                        // closes this screen.
                        if (!TextUtils.isEmpty(message) && message.contains("用户名不存在")) {
                            Intent intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        ToastUtils.showToast("登录成功");
                        // On success, dlType is set to "0" and the global flag is raised before
                        // the user info is parsed.
                        SpUtils.putString("dlType", "0");
                        Constants.loginSucess = true;

                        LoginInfoBean userInfo = null;
                        try {
                            // A Gson failure is swallowed here and userInfo remains null for the
                            // steps below.
                            userInfo = ParseJsonUtils.parseByGson(json, LoginInfoBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(userInfo));
                        PLog.i("newslogin", "userinfo" + userInfo.getData().getName() + userInfo.getData().getPhoto());
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    disDialog();
                }
            }
        });
    }

    /**
     * 手机号加验证码登录执行平台
     */
    public void loginExcute(final String phone, final String cyd) {
        // Body fields: the mobile number, the code as typed, the device number as sbhm, the
        // application channel, a fixed app code, the numeric version code and user type "1".
        final Map<String, String> params = new HashMap<>();
        AesUtils.encrypt(cyd);

        params.put("mobile", phone);
        params.put("yanzhengma", cyd);
        params.put("sbhm", Utils.getDivicesNumbr(mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", "" + AppUtils.getAppVersionCode());
        params.put("pubUserType", "1");

        String url = ExecuteConstants.EXECUTE_MOBILE;
        // Only the parameter names are logged, not the phone number or the code.
        PLog.i("newslogin", "url=" + url + ",params =" + params.keySet());
        HttpConnectionUtils.loginExcute(url, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                NewsLoginCaptchaAccoutActivity.this.disDialog();
                PLog.i("loginflow", "登录失败。。。。。。。。。。。。。。。。");
                PLog.e("newslogin", (e == null ? "网络异常" : Log.getStackTraceString(e)));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status code is captured and the body read on the OkHttp thread, because
                // string() does blocking I/O. All decisions then run on the UI thread in the
                // posted Runnable.
                final int code = response.code();
                NewsLoginCaptchaAccoutActivity.this.disDialog();
                final String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only an exact HTTP 200 counts as success; any other status takes the
                            // failure branch, whatever the body says.
                            if (code == 200) {
                                // The verified flag, the code and the phone are saved before
                                // parsing. The saved phone is what onResume puts back into the
                                // field.
                                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, true);
                                AESSPUtils.saveString(Constants.YANZHENGMA, cyd);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, phone);

                                SpUtils.putString("dlType", "0");

                                String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");

                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);

                                ContextApplicationLike.executeLoginBean = executeLoginBean;

                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));

                                // The authorization token is the token type and access token
                                // joined by one space, for example "Bearer" and "abc123" give
                                // "Bearer abc123". It is kept in the application static and in
                                // SpUtils under "token".
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token88 saved");

                                // Only when the device is not trusted and both the ID-card and
                                // face flags equal "1" does the user go to
                                // ReplaceVerificationCodeActivity with loginSucess false. This
                                // screen stays open so back returns to it. Every other combination
                                // opens MainActivity and finishes this screen.
                                if (!executeLoginBean.getUser_info().getXinrenshebei() && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication())) {//非信任设备且已完成身份证和人脸认证，需再次验证
                                    Constants.loginSucess = false;
                                    Intent intent = new Intent(mContext, ReplaceVerificationCodeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Constants.loginSucess = true;
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } else {
                                // Any non-200 status clears the saved code and the verified flag
                                // and shows a fixed wrong-credentials toast, whatever the body
                                // contains.
                                Constants.loginSucess = false;
                                AESSPUtils.saveString(Constants.YANZHENGMA, "");
                                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                                //登录失败不能跳转
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks("用户名或密码错误");
                            }
                        } catch (Exception e) {
                            // An exception anywhere in the 200 branch, for example a missing
                            // user_info, lands here. The server's msg is shown if the body parses
                            // as ExecuteBaseBean, otherwise a generic parse-error toast. The saved
                            // code and flag are then cleared, but the bean, token and phone saved
                            // earlier in the branch stay as they are.
                            try {
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                String msg = baseBean.getMsg();
                                CustomToast.showToastMultipleClicks(msg);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                CustomToast.showToastMultipleClicks("解析异常");
                            }
                            AESSPUtils.saveString(Constants.YANZHENGMA, "");
                            AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                            Constants.loginSucess = false;
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Passwordless variant: it sends an empty upw with jumpfrom "Y" and shows its own progress
     * dialog. On success it routes by the executeLoginBean left by an earlier loginExcute, not by
     * this response.
     */
    public void login(String et_user_code) {
        showDialog();

        Map<String, String> params = new HashMap<>();
        String divicesNumbr = Utils.getDivicesNumbr(mContext);
        params.put("userCode", et_user_code);
        params.put("upw", "");
        params.put("type", "2");
        params.put("ispublic", "1");
        params.put("jumpfrom", "Y");
        PLog.i("newslogin", "params =" + params);

        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String string = e == null ? "网络异常" : Log.getStackTraceString(e);
                PLog.e("newslogin", string);
                PLog.i("newslogin", "网络或服务器异常，请稍后重试");
                NewsLoginCaptchaAccoutActivity.this.disDialog();
                PLog.e("newslogin", "-----------------------------" + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msgCnotent = new Message();
                        msgCnotent.obj = "网络或服务器异常，请稍后重试";
                        ToastUtils.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    PLog.i("newslogin", " new  onResponse json =" + json);
                    response.close();

                    JSONObject jsonObject = new JSONObject(json);
                    boolean iserror = jsonObject.getBoolean("iserror");
                    final String message = jsonObject.getString("message");
                    // On error, the server message is shown on the UI thread and the dialog is
                    // dismissed; no navigation happens.
                    if (iserror) {
                        NewsLoginCaptchaAccoutActivity.this.disDialog();
                        Message msgCnotent = new Message();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(message);
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Constants.loginSucess = true;

                                // Same routing rule as loginExcute: an untrusted device with both
                                // authentication flags set to "1" needs the extra verification
                                // screen; anything else goes to MainActivity.
                                if (!executeLoginBean.getUser_info().getXinrenshebei() && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication())) {//非信任设备且已完成身份证和人脸认证，需再次验证
                                    Constants.loginSucess = false;
                                    Intent intent = new Intent(mContext, ReplaceVerificationCodeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Constants.loginSucess = true;
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }

                } catch (Exception e) {
                    // This catch only covers reading and parsing on the callback thread. The
                    // Runnable posted above runs later on the UI thread, outside it.
                    disDialog();
                    Constants.loginSucess = false;
                }
            }
        });
    }

    /**
     * Requests a code by GET on ExecuteConstants.GET_PHONE_CODE followed by the number and
     * "/SIGNZXTT". For a number "<phone>", the path ends in "<phone>/SIGNZXTT". The countdown
     * starts only after the server confirms the send.
     */
    private void sendNewCode(String username) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + username + "/SIGNZXTT",
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean ofStateBase) {
                        NewsLoginCaptchaAccoutActivity.this.disDialog();
                        time = System.currentTimeMillis();
                        // An existing timer is reused. It is usually null because onFinish clears
                        // it once a countdown ends.
                        if (timer == null) {
                            initTimer();
                        }
                        timer.start();
                        CustomToast.showToast(ofStateBase.getMsg());
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        // On failure the countdown is not started, so the send button stays
                        // enabled for an immediate retry.
                        handleError(error);
                        NewsLoginCaptchaAccoutActivity.this.disDialog();
                    }
                }, ExecuteBaseBean.class);
    }
}
