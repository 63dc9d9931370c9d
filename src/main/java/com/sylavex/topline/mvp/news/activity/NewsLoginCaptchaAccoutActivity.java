/*
 * Runs a phone-number and SMS-code login screen. onCreate binds the views, pre-fills the phone
 * from an optional "tel" extra and installs text watchers that enable the login button only while
 * both fields hold text. initLogin routes throttled clicks: the send-code button validates the
 * phone and calls sendNewCode, which starts a 60-second resend countdown on success, and the login
 * button validates both fields and calls loginExcute. On HTTP 200 loginExcute stores the token set
 * in SpUtils, AESSPUtils and ContextApplicationLike, keeps the parsed bean in executeLoginBean for
 * login(String), and routes to either ReplaceVerificationCodeActivity or MainActivity.
 */
package com.sylavex.topline.mvp.news.activity;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.WebNewsViewActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.TishiExecuteBaseBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AesUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Code-login screen; the timer, executeLoginBean and mContext fields are shared between the click
 * handlers and the asynchronous network callbacks.
 */
public class NewsLoginCaptchaAccoutActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_account)
    TextView tvLoginAccount;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.iv_tel_del)
    ImageView ivTelDel;
    @BindView(R.id.iv_yzm_del)
    ImageView ivYzmDel;
    /**
     * Assigned in onCreate after initLogin has subscribed, which still works because the click
     * lambdas only read it when a click arrives.
     */
    Context mContext;
    /**
     * Reused by every navigation handler; each handler overwrites it before starting an activity.
     */
    Intent intent;
    private String phone, validateCode;
    /**
     * Set by a successful loginExcute and read later by login(String), which expects it to be
     * non-null on its success path.
     */
    private ExecuteLoginBean executeLoginBean;


    /**
     * Created lazily by sendNewCode and set back to null by onFinish and onDestroy, so null means
     * no countdown exists.
     */
    CountDownTimer timer;
    /**
     * Holds the System.currentTimeMillis() value taken when a code request succeeds.
     */
    private long time;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_captcha_accout);
        unbinder = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        topview.setFinishActivity(this);
        topview.setRightText("注册");
        // The phone watcher is added further down, so setText here fires no watcher and the
        // clear-icon visibility has to be set by hand.
        if (getIntent().hasExtra("tel")) {
            String tel = getIntent().getStringExtra("tel");
            etTel.setText(tel);
            if (!TextUtils.isEmpty(tel)) {
                ivTelDel.setVisibility(View.VISIBLE);
                // Only the field being edited shows its clear icon, so the code field's icon is
                // hidden while the phone field has text.
                ivYzmDel.setVisibility(View.GONE);
            } else {
                ivTelDel.setVisibility(View.GONE);
            }
        }
        initLogin();
        mContext = this;
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击注册
                intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                startActivity(intent);
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only when both fields are non-empty; the current phone text
                // comes from s and the code is read from its field, e.g. phone "138" with an empty
                // code leaves the button disabled.
                if (TextUtils.isEmpty(tvValidateCode.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    //修改登录可点击
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    //修改登录可点击
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                // Mirrors the code watcher: a non-empty phone shows its own clear icon and hides
                // the other one.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivTelDel.setVisibility(View.VISIBLE);
                    ivYzmDel.setVisibility(View.GONE);
                } else {
                    ivTelDel.setVisibility(View.GONE);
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
                // Same rule seen from the code field: s is the code and the phone is read from
                // etTel, so either watcher can turn the button on or off.
                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                    //修改登录可点击
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                } else {
                    //修改登录可点击
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                }
                // Only the code field's clear icon shows while the code field has text.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivYzmDel.setVisibility(View.VISIBLE);
                    ivTelDel.setVisibility(View.GONE);
                } else {
                    ivYzmDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        // Opens the web view screen with no extras.
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, which would otherwise keep updating btSendCode after the
        // views are unbound.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Wires the three buttons through RxView; throttleFirst passes only the first click in each
     * 2-second window, so double taps do not send duplicate requests, and addDisposable registers
     * each subscription with the base class.
     */
    private void initLogin() {
        addDisposable(RxView.clicks(btSendCode)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Unlike the login path, the phone is not trimmed here, so surrounding spaces
                    // reach Utils.isPhone and the request URL.
                    phone = etTel.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        CustomToast.showToast("手机号码为空");
                        return;
                    }
                    if (!Utils.isPhone(mContext, phone)) {
                        CustomToast.showToast("请填写正确的手机号");
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("tel", phone);
                    params.put("type", "zxtt");
                    showDialog();
                    // sendNewCode shows its own progress dialog and starts the countdown only
                    // after the server accepts the request.
                    sendNewCode(phone);

                }));
        addDisposable(RxView.clicks(tvLogin)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //验证码登录
                    phone = etTel.getText().toString().trim();
                    // Both values are trimmed, so a field that holds only spaces counts as empty
                    // here even though the watcher enabled the button.
                    validateCode = tvValidateCode.getText().toString().trim();
                    // The keyboard is hidden before validation so it is closed even when a check
                    // fails.
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                    if (TextUtils.isEmpty(phone)) {
                        CustomToast.showToast("请输入手机号码");
                        return;
                    }
                    // An invalid number returns here without any toast from this handler, unlike
                    // the send-code handler.
                    if (!Utils.isPhone(mContext, phone)) return;
                    if (TextUtils.isEmpty(validateCode)) {
                        CustomToast.showToast("请输入验证码");
                        return;
                    }
                    loginExcute(phone, validateCode);
                }));

        // Switches to the password login screen; this screen is not finished, so Back returns
        // here.
        addDisposable(RxView.clicks(tvLoginAccount)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    //密码登录
                    intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                    startActivity(intent);
                }));
    }

    /**
     * Builds a 60-second countdown that ticks every second; it does not start the timer, the
     * caller does.
     */
    private void initTimer() {
        // 设置定时结束时间
        try {
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Integer division gives whole seconds remaining, e.g. 59400 ms left
                            // shows 59 inside the parentheses.
                            btSendCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + ")");
                            // The button is disabled again on every tick, so it cannot be pressed
                            // at any point during the countdown.
                            btSendCode.setEnabled(false);
                        }
                    });
                }

                @Override
                public void onFinish() {
                    // Re-enables sending and clears the field, so the next successful request
                    // builds a fresh timer through initTimer.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Account login against Constants.LOGIN_USER with fixed type "2", yanzhengma "1" and ispublic
     * "1"; the server's reply is judged by its iserror and message fields.
     */
    public void login(String userCode, String upw) {
        HashMap<String, String> params = new HashMap<>();
        Utils.getDivicesNumbr(mContext);
        params.put("userCode", userCode);
        params.put("upw", upw);
        params.put("type", "2");
        params.put("yanzhengma", "1");
        params.put("ispublic", "1");
        PLog.i("robin", "params userCode =" + userCode);
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The null check only guards this log line; the later e.getMessage() call assumes
                // e is non-null.
                PLog.e("robin", (e == null ? "网络异常" : Log.getStackTraceString(e)));
                PLog.i("robin", "网络或服务器异常，请稍后重试");
                disDialog();
                PLog.e("robin", "-----------------------------" + e.getMessage());
                NewsLoginCaptchaAccoutActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = "网络或服务器异常，请稍后重试";
                        CustomToast.showToast("网络或服务器异常，请稍后重试");
                        // Any network failure closes this screen after the toast.
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() consumes the body, so the JSON is read once, logged and parsed from
                    // this copy before the response is closed.
                    String json = response.body().string();
                    PLog.i("robin", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jobj;
                    jobj = new JSONObject(json);
                    boolean iserror = jobj.getBoolean("iserror");
                    PLog.i("robin", " iserror =" + iserror);
                    String message = jobj.getString("message");
                    // The server message is shown before branching, so both failure and success
                    // display it.
                    CustomToast.showToast(message);
                    if (iserror) {
                        disDialog();
                        // An error whose message contains the user-not-found text sends the user
                        // to registration and closes this screen; other errors leave the screen
                        // open.
                        if (!TextUtils.isEmpty(message) && message.contains("用户名不存在")) {
                            Intent intent = new Intent(mContext, NewsLoginRegisteredActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        //成功
                        CustomToast.showToast("登录成功");
                        // dlType "0" is written on both login paths in this class.
                        SpUtils.putString("dlType", "0");
                        Constants.loginSucess = true;
                        LoginInfoBean loginInfoBean = null;
                        try {
                            loginInfoBean = ParseJsonUtils.parseByGson(json, LoginInfoBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //手动登录保存
                        AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));
                        PLog.i("robin", "userinfo" + loginInfoBean.getData().getName() + loginInfoBean.getData().getPhoto());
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
     * 登录
     */
    public void loginExcute(String userCode, String upw) {
        HashMap<String, String> params = new HashMap<>();
        // Called for its side effects only; the plain code, not a return value, goes into the
        // parameters.
        AesUtils.encrypt(upw);
        params.put("mobile", userCode);
        params.put("yanzhengma", upw);//验证码
        // sbhm carries the device number from Utils, and appVersion turns the numeric version code
        // into a string, e.g. 12 becomes "12".
        params.put("sbhm", Utils.getDivicesNumbr(mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode() + "");
        params.put("pubUserType", "1");
        PLog.i("robin", "url=" + ExecuteConstants.EXECUTE_MOBILE + ",params =" + params);

        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_MOBILE, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("sam.lee", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("robin", (e == null ? "网络异常" : Log.getStackTraceString(e)));
                NewsLoginCaptchaAccoutActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status code is captured first because only the code and the body string are
                // passed to the UI-thread runnable.
                int code = response.code();
                disDialog();
                // The body is read on the callback thread; the UI-thread block below then only
                // parses this string.
                String json = response.body().string();
                PLog.i("robin", " response.code() ==" + response.code());
                PLog.i("robin", "json ==" + json);
                NewsLoginCaptchaAccoutActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Only HTTP 200 counts as success; any other status reaches the else
                            // branch with the server's error body.
                            if (code == 200) {
                                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, true);
                                // The entered code and the phone number are kept in encrypted
                                // preferences together with a flag marking a code login.
                                AESSPUtils.saveString(Constants.YANZHENGMA, upw);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, userCode);
                                SpUtils.putString("dlType", "0");
                                AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                // A parse failure here throws into the catch below, which resets
                                // the code flag and loginSucess, but the values already saved
                                // above stay stored.
                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                // The authorization string is the token type, a space, then the
                                // access token, e.g. type "T" and token "A" give "T A"; it is kept
                                // in memory and in SpUtils.
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token88 saved");
                                // The save time and expires_in are stored next to the refresh
                                // token, so other code can work out when the token lapses.
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putString("refresh_token", executeLoginBean.getRefresh_token());//刷新token
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                Constants.loginSucess = true;
                                // Goes to ReplaceVerificationCodeActivity only when the device is
                                // not flagged as new and both ID-card and face authentication
                                // equal "1" (case-insensitive); this screen stays open in that
                                // case, so Back returns here.
                                if (!executeLoginBean.getUser_info().getXinrenshebei() && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication())) {
                                    Intent intent = new Intent(mContext, ReplaceVerificationCodeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                Constants.loginSucess = false;
                                // A failed login clears the stored code and the code-login flag
                                // before showing the data text from the error body.
                                AESSPUtils.saveString(Constants.YANZHENGMA, "");
                                AESSPUtils.saveBoolean(Constants.ISYANZHENGMA, false);
                                TishiExecuteBaseBean loginBaseBean = ParseJsonUtils.parseByGson(json, TishiExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(loginBaseBean.getData());
                            }
                        } catch (Exception e) {
                            try {
                                // Fallback parse: a body that fits ExecuteBaseBean shows its msg;
                                // otherwise a generic parse-error toast is shown.
                                ExecuteBaseBean bean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(bean.getMsg());
                            } catch (Exception es) {
                                es.printStackTrace();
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
     * Second LOGIN_USER request with an empty upw and jumpfrom "Y"; unlike the other overload it
     * shows the dialog itself and relies on executeLoginBean from an earlier loginExcute.
     */
    public void login(String userCode) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        Utils.getDivicesNumbr(mContext);
        params.put("userCode", userCode);
        params.put("upw", "");
        params.put("type", "2");
        params.put("ispublic", "1");
        params.put("jumpfrom", "Y");
        PLog.i("robin", "params =" + params);
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.e("robin", (e == null ? "网络异常" : Log.getStackTraceString(e)));
                PLog.i("robin", "网络或服务器异常，请稍后重试");
                disDialog();
                PLog.e("robin", "-----------------------------" + e.getMessage());
                NewsLoginCaptchaAccoutActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Message message = new Message();
                        message.obj = "网络或服务器异常，请稍后重试";
                        CustomToast.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String json = response.body().string();
                    PLog.i("robin", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jobj;
                    jobj = new JSONObject(json);
                    boolean iserror = jobj.getBoolean("iserror");
                    // Declared final so the UI-thread runnable can read it; here the message is
                    // shown only for errors.
                    final String message = jobj.getString("message");
                    if (iserror) {
                        disDialog();
                        new Message();
                        NewsLoginCaptchaAccoutActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(message);
                            }
                        });
                    } else {
                        NewsLoginCaptchaAccoutActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Constants.loginSucess = true;//成功
                                // Same routing rule as loginExcute, but read from the stored
                                // executeLoginBean; loginSucess is set to false before opening
                                // ReplaceVerificationCodeActivity.
                                if (!executeLoginBean.getUser_info().getXinrenshebei() && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsIdcardAuthentication()) && "1".equalsIgnoreCase(executeLoginBean.getUser_info().getIsFaceAuthentication())) {
                                    Constants.loginSucess = false;//失败
                                    Intent intent = new Intent(mContext, ReplaceVerificationCodeActivity.class);
                                    startActivity(intent);
                                } else {
                                    Constants.loginSucess = true;//成功
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });

                    }
                } catch (Exception e) {
                    // A parse or I/O failure in the response closes the dialog and marks the login
                    // as failed, with no message shown.
                    disDialog();
                    Constants.loginSucess = false;//失败
                }
            }
        });
    }

    /**
     * 获取验证码，成功后开始倒计时
     */
    private void sendNewCode(String phone) {
        showDialog();
        // The request path is GET_PHONE_CODE, then the phone, then "/SIGNZXTT"; it goes through
        // the client that sends no token, since no one is logged in yet.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                disDialog();
                // The countdown runs only after the server accepts the request; a failed request
                // leaves the button enabled.
                time = System.currentTimeMillis();
                // A countdown still running keeps its timer, and start() restarts it from 60
                // seconds.
                if (null == timer) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast(data.getMsg());

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // handleError from the base class reports the failure, and the dialog is closed
                // afterwards.
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @OnClick({R.id.iv_tel_del, R.id.iv_yzm_del})
    public void onDelClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tel_del:
                // Clearing the text fires the field's watcher, which hides this icon and disables
                // the login button.
                etTel.setText("");
                break;
            case R.id.iv_yzm_del:
                tvValidateCode.setText("");
                break;
            default:
        }
    }
}
