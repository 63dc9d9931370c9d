/*
 * Drives phone-number sign-up and the login that follows it. Three text watchers keep the submit
 * button enabled only while the phone, code and password fields are all non-empty. The send-code
 * button requests an SMS code and starts a 60-second countdown. Submitting validates the input and
 * posts a JSON registration; on success the phone and password are saved through AESSPUtils, and
 * loginExcute signs in with the AES-encrypted password, stores the returned token, then opens
 * MainActivity and finishes. The timer field is shared by the send-code callbacks, registered and
 * onDestroy, and is rebuilt lazily whenever it has been set to null.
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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.activitys.WebNewsViewActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.ForgetPwdSendSuccessBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.mvp.news.bean.RegisteredBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AesUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class NewsLoginRegisteredActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.iv_tel_del)
    ImageView ivTelDel;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    @BindView(R.id.iv_yzm_del)
    ImageView ivYzmDel;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_del)
    ImageView ivPasswordDel;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;

    /**
     * Filled only by a status-200 loginExcute response and also copied into
     * ContextApplicationLike, so other screens read the same login bean.
     */
    private ExecuteLoginBean executeLoginBean;

    /**
     * False at start, so the first tap on the eye icon reveals the password; showPassword flips it
     * on every tap.
     */
    private boolean isShowPassword;

    Context mContext;
    Intent intent;
    /**
     * Set in onCreate by ButterKnife.bind and released in onDestroy, so the bound views are not
     * held after the activity ends.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_phone_regist_title)
    TextView tvPhoneRegistTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * phone, password and validateCode are copied from the inputs by onSendCode and onLogin, then
     * read by getCode, registered and the network callbacks.
     */
    private String phone;
    private String password;
    private String validateCode;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because binding looks up views in the
        // inflated layout.
        setContentView(R.layout.activity_news_login_registered);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setRightText("登录");
        mContext = this;
        // The right menu opens the account login screen without finishing this one, so pressing
        // back returns here.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
            }
        });

        // Each of the three watchers repeats the all-three-filled check, reading its own field
        // from s because the text is still being updated; for example, phone and password filled
        // with the code empty leaves the submit button disabled on its unselected background.
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvValidateCode.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                }



                // Typing in a field shows that field's clear icon and hides the other two, so the
                // visible icon follows the field being edited; emptying the field hides its icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivTelDel.setVisibility(View.VISIBLE);
                    ivYzmDel.setVisibility(View.GONE);
                    ivPasswordDel.setVisibility(View.GONE);
                } else {
                    ivTelDel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(etTel.getText().toString()) && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvValidateCode.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                }
                // Same rule as the phone watcher, applied to the password field's clear icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivPasswordDel.setVisibility(View.VISIBLE);
                    ivYzmDel.setVisibility(View.GONE);
                    ivTelDel.setVisibility(View.GONE);
                } else {
                    ivPasswordDel.setVisibility(View.GONE);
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
                if (!TextUtils.isEmpty(etTel.getText().toString()) && !TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                    tvLogin.setEnabled(false);
                }
                // Same rule again, with the code field's clear icon as the one shown.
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

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        // Opens the privacy page with no extras.
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick from writing to btSendCode after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if(unbinder!=null){
            unbinder.unbind();
        }
    }

    //密码显示隐藏
    @OnClick(R.id.iv_show_password)
    public void showPassword() {
        // Each branch flips the flag and then moves the cursor back to the end of the text, since
        // swapping the transformation method would otherwise leave it elsewhere.
        if (isShowPassword) {
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            //光标
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_close_icon);
        } else {
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowPassword = !isShowPassword;
            //光标
            etPassword.setSelection(etPassword.getText().toString().length());
            ivShowPassword.setImageResource(R.drawable.psw_open_icon);
        }
    }
    /***********  倒计时   ***************/
    private long time;
    /**
     * Null whenever no countdown is pending; initTimer creates it, and onFinish, onDestroy and
     * registered reset it to null.
     */
    CountDownTimer timer;

    /**
     * 实例化计时器
     */
    private void initTimer() {
        try {
            // Counts down 60 seconds in one-second ticks; onTick shows the whole seconds left, so
            // 45300 ms remaining shows 45, and keeps the button disabled so no new code can be
            // requested mid-countdown.
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long count = millisUntilFinished / 1000;
                    btSendCode.setText("重新发送(" + count + ")");
                    btSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
                    // Re-enables the button and drops the timer, so the next successful send
                    // builds a fresh one through initTimer.
                    btSendCode.setEnabled(true);
                    btSendCode.setText("重新发送");
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.bt_send_code)
    public void onSendCode() {
        // Read untrimmed here, unlike onLogin, and stored in the phone field before it is
        // validated.
        phone = etTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("手机号码为空");
            return;
        }
        // Both checks return before any request, so bad input starts no dialog and no countdown.
        if (!Utils.isPhone(mContext, phone)) {
            CustomToast.showToast("请填写正确的手机号");
            return;
        }
        sendNewCode(phone);

    }
    //获取验证码

    private void getCode() {
        // Posts the stored phone with a fixed type value; on success it starts the same countdown
        // as sendNewCode, and on failure it hides the dialog and passes the error to handleError.
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("type", "zxtt");
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.GET_CODE_ONLY, params, new BeanCallBack<ForgetPwdSendSuccessBean>() {
                    @Override
                    public void onSuccess(ForgetPwdSendSuccessBean bean) {
                        CustomToast.showToast("短信发送成功");
                        time = System.currentTimeMillis();
                        disDialog();
                        //计时器为空时重新实例化
                        if (timer == null) {
                            initTimer();
                        }
                        timer.start();
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, ForgetPwdSendSuccessBean.class
        );
    }

    /**
     * 发送验证码
     */
    private void sendNewCode(String numberCode) {
        showDialog();
        // The number is placed directly in the request path with a fixed suffix after it; the
        // toast shown on success uses the message from the server's response bean.
        HttpExecuteNotTokenNetUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + numberCode + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                time = System.currentTimeMillis();
                //计时器为空时重新实例化
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast(bean.getMsg());
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // A failed send leaves the timer untouched, so the button stays enabled and the
                // user can retry at once.
                handleError(e);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }


    //提交注册
    @OnClick(R.id.tv_login)
    public void onLogin() {
        // Inputs are trimmed, so a password made only of spaces counts as empty and is rejected.
        phone = etTel.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        validateCode = tvValidateCode.getText().toString().trim();
        // The keyboard is hidden before any validation toast, so the toast is not covered by it.
        SoftKeyboardUtils.hideSoftKeyboard(this);
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast("请输入手机号码");
            return;
        }

        // A number that fails isPhone returns without a toast from this method.
        if (!Utils.isPhone(mContext, phone)) {
            return;
        }

        if (TextUtils.isEmpty(validateCode)) {
            CustomToast.showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.showToast("请输入密码");
            return;
        }
        if (!TextUtils.isEmpty(password)) {
            // Length must be 8 to 20. The regex repeats that bound and forbids all digits, all
            // letters or all other symbols, so at least two of those kinds are needed: 12345678
            // and abcdefgh fail, abc12345 passes.
            if (password.length() < 8 || password.length() > 20) {
                CustomToast.showToast(this, "您的密码格式不正确，请重新输入");
                return;
            } else {
                String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{8,20}$";
                if (!password.matches(regex)) {
                    CustomToast.showToast(this, "您的密码格式不正确，请重新输入");
                    return;
                }
            }
        }

        // The privacy box is checked last, so field errors are reported before it.
        if(!cbSelect.isChecked()){
            CustomToast.showToast("请勾选隐私条款");
            return;
        }

        // The arguments map to password, userId, username and msgKey; register stores its third
        // argument as the bean's password and uses its first for the login that follows.
        register(password,phone,password,validateCode);

    }


    /**
     * 注册
     */
    public void registered() {
        // Posts phone, code and password from the fields filled by onLogin. On success it cancels
        // any countdown, saves the credentials and signs in through loginExcute.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        params.put("password", password);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.REGISTERED, params, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        CustomToast.showToast(bean.message);
                        time = System.currentTimeMillis();
                        disDialog();
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                        AESSPUtils.saveString(Constants.USER_NEWS_USER, phone);
                        loginExcute(phone, password);

                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error e) {
                        disDialog();
                        handleError(e);
                    }
                }, GetBaseBean.class
        );
    }


    /**
     * 注册并登录
     */
    public void register(final String password, final String userId, final String username, final String msgKey) {
        // shoujihaoma gets userId and yanzhengma gets msgKey; sbhm is the device number from
        // Utils, which loginExcute sends as well.
        RegisteredBean bean = new RegisteredBean();
        bean.setPassword(username);
        bean.setShoujihaoma(userId);
        bean.setYanzhengma(msgKey);
        bean.setSbhm(Utils.getDivicesNumbr(mContext));
        Gson gson = new Gson();
        String registBean = gson.toJson(bean);
        // The bean is serialized with Gson and posted as a JSON body; a failure only shows the
        // server's error message and leaves the user on this screen.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.REGISTER,
                registBean, new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        disDialog();
                        CustomToast.showToastMultipleClicks("成功");
                        // The credentials are saved before the login request, so they stay stored
                        // even if loginExcute fails afterwards.
                        AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                        AESSPUtils.saveString(Constants.USER_NEWS_USER, userId);
                        loginExcute(userId, password);

                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error e) {
                        disDialog();
                        CustomToast.showToast(e.errorMessage);
                    }
                }, ExecuteBaseBean.class);
    }

    /**
     * Posts userCode with an empty upw and fixed type and ispublic values. The failure branch
     * shows its toast and finishes the screen through runOnUiThread.
     */
    public void login(String zh) {
        String url = Constants.LOGIN_USER;
        HashMap<String, String> params = new HashMap<String, String>();

        Utils.getDivicesNumbr(mContext);
        params.put("userCode", zh);
        params.put("upw", "");

        String type = "2";
        params.put("type", type);
        params.put("ispublic", "1");
        PLog.i("manny", "params =" + params);
        HttpConnectionUtils.login(url, params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call arg0, IOException e) {
                PLog.e("manny",
                        e == null ? "网络异常" : Log.getStackTraceString(e));
                PLog.i("manny", "网络或服务器异常，请稍后重试");
                disDialog();
                PLog.e("manny", "-----------------------------"
                        + e.getMessage());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.obj = "网络或服务器异常，请稍后重试";
                        CustomToast.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });


            }

            @Override
            public void onResponse(Call ca, Response response)
                    throws IOException {
                try {
                    // The body is read as text and the response is closed before parsing; iserror
                    // then decides between showing the server message and storing the parsed
                    // LoginInfoBean.
                    String json = response.body().string();

                    PLog.i("manny", " new  onResponse json =" + json);
                    response.close();
                    JSONObject obj = new JSONObject(json);
                    boolean isError = obj.getBoolean("iserror");
                    final String message = obj.getString("message");
                    if (isError) {
                        disDialog();
                        Message msg = new Message();
                        CustomToast.showToast(message);
                    } else {


                        LoginInfoBean loginInfoBean = ParseJsonUtils.parseByGson(json,
                                LoginInfoBean.class);
                        String loginInfoBeanStr = new Gson().toJson(loginInfoBean);

                        // A re-serialized copy of the parsed bean is stored under USER_NEWS_STR,
                        // then the global login flag and the login-type values are set before
                        // MainActivity opens and this screen finishes.
                        AESSPUtils.saveString(Constants.USER_NEWS_STR, loginInfoBeanStr);
                        PLog.i("manny", "userinfo" + loginInfoBean.getData().getName() + loginInfoBean.getData().getPhoto());
                        Constants.loginSucess = true;
                        Intent intent = new Intent(mContext, MainActivity.class);
                        AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                        SpUtils.putString("dlType", "0");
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
     * Only the password is AES-encrypted; the account is sent as is, together with the device
     * number, the application channel, a fixed appCode and the version code.
     */
    public void loginExcute(final String account, final String password) {
        String url = ExecuteConstants.EXECUTE_PASSWORD;
        HashMap<String, String> params = new HashMap<String, String>();
        String aesStr =  AesUtils.encrypt(password);

        params.put("account", account);
        params.put("password",aesStr);
        params.put("sbhm", Utils.getDivicesNumbr(mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode() + "");
        params.put("pubUserType", "1");
        PLog.i("manny", "url=" + url + ",account =" + account);
        HttpConnectionUtils.loginExcute(url, params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call arg0, IOException e) {
                disDialog();
                PLog.i("ze.zhang", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });

            }

            @Override
            public void onResponse(Call arg0, final Response response) throws IOException {
                // The status code and body are read before switching to the UI thread, because an
                // OkHttp response body can be consumed only once.
                final int code = response.code();
                disDialog();
                final String json = response.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("manny", " response.code() ==" + response.code());

                            response.close();
                            JSONObject jsonObject = new JSONObject(json);
                            // Only status 200 is handled; any other code falls through with
                            // nothing shown, and the dialog has already been dismissed.
                            if (code == 200) {
                                Constants.loginSucess = true;
                                executeLoginBean = ParseJsonUtils.parseByGson(json,
                                        ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                String userStrEncyt = new Gson().toJson(executeLoginBean);
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, userStrEncyt);
                                // The token is token_type, a space, then access_token, so Bearer
                                // and abc123 give Bearer abc123; it is saved with the current time
                                // under token_date.
                                ContextApplicationLike.token = ContextApplicationLike.executeLoginBean.getToken_type() + " " + ContextApplicationLike.executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                AESSPUtils.saveString("account_rddb", account);
                                AESSPUtils.saveString("account_rddb_local", account);
                                Intent intent = new Intent(mContext, MainActivity.class);
                                AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                                SpUtils.putString("dlType", "0");
                                // MainActivity receives the isRegisert flag and the account,
                                // marking this login as the one that follows registration.
                                intent.putExtra("isRegisert", true);
                                intent.putExtra("account", account);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            // A JSON or parsing failure resets the global login flag to false.
                            Constants.loginSucess = false;
                            disDialog();
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends the same request as login(String) plus jumpfrom=Y, with upw again empty. Its failure
     * branch only logs.
     */
    public void login(String zh, String password) {
        String url = Constants.LOGIN_USER;
        HashMap<String, String> params = new HashMap<String, String>();

        Utils.getDivicesNumbr(mContext);
        params.put("userCode", zh);
        params.put("upw", "");

        String type = "2";
        params.put("type", type);
        params.put("ispublic", "1");
        params.put("jumpfrom","Y");
        PLog.i("manny", "params =" + params);
        HttpConnectionUtils.login(url, params, new okhttp3.Callback() {

            @Override
            public void onFailure(Call arg0, IOException e) {
                PLog.e("manny",
                        e == null ? "网络异常" : Log.getStackTraceString(e));
                PLog.i("manny", "网络或服务器异常，请稍后重试");
                PLog.e("manny", "-----------------------------"
                        + e.getMessage());
            }

            @Override
            public void onResponse(Call ca, Response response)
                    throws IOException {
                PLog.e("manny", "-----------------------------");
                try {
                    // The flag is set to true before the body is read, so it stays true even if
                    // parsing fails in the catch below.
                    Constants.loginSucess = true;
                    String json = response.body().string();

                    PLog.i("manny", " new  onResponse json =" + json);
                    response.close();
                    JSONObject obj = new JSONObject(json);
                    boolean isError = obj.getBoolean("iserror");
                    final String message = obj.getString("message");
                    if (isError) {
                        Message msg = new Message();
                        PLog.i("manny"," msg ="+msg);
                    }
                } catch (Exception e) {
                }

            }
        });
    }


    @OnClick(R.id.tv_info)
    public void service_add() {
        // Shows Constants.HOST in a toast.
        CustomToast.showToast(Constants.HOST);
    }

    /**
     * Clearing a field fires its TextWatcher, which disables the submit button and hides that
     * field's clear icon.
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
