/*
 * Drives a phone-number sign-up screen: the user requests an SMS code, fills in phone, code and
 * password, and the screen registers the account and then logs straight in. Send-code clicks go
 * through onSendCode to sendNewCode, whose success starts a 60-second countdown on the send
 * button. Login clicks go through onLogin's local checks to register, which posts a JSON body and
 * on success chains into loginExcute. loginExcute encrypts the password, posts the login, stores
 * the token and account in shared state, and opens MainActivity. The timer field is shared by the
 * send callbacks, registered() and onDestroy, and is recreated lazily after each countdown ends.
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
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MainActivity;
import com.sylavex.lawwisdom.activitys.WebNewsViewActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.beans.ForgetPwdSendSuccessBean;
import com.sylavex.lawwisdom.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.lawwisdom.mvp.news.bean.LoginInfoBean;
import com.sylavex.lawwisdom.mvp.news.bean.RegisteredBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AesUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

//登录页面注册界面
public class NewsLoginRegisteredActivity extends BaseActivity {
    /**
     * Title bar: back finishes this screen, and its right-hand "登录" text leads to the account
     * login screen.
     */
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.et_tel)
    EditText etTel;//请输入手机号
    @BindView(R.id.tv_phone_regist_title)
    TextView tvPhoneRegistTitle;
    @BindView(R.id.tv_validateCode)
    EditText tvValidateCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;//发送短信
    @BindView(R.id.tv_login)
    TextView tvLogin;//登录
    /**
     * Filled only by a successful loginExcute response and also published to
     * ContextApplicationLike.executeLoginBean.
     */
    private ExecuteLoginBean executeLoginBean;
    Context mContext;
    /**
     * Reused by the title-bar and privacy click handlers, each of which overwrites it before
     * starting an activity.
     */
    Intent intent;

    /**
     * phone, password and validateCode are overwritten by onSendCode and onLogin; registered()
     * reads them rather than taking arguments.
     */
    private String password;
    private String phone;
    private String validateCode;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_login_registered);
        // Binding must happen right after setContentView; every @BindView field is null until
        // then, including topview used on the next line.
        unbinder = ButterKnife.bind(NewsLoginRegisteredActivity.this);
        topview.setFinishActivity(this);
        topview.setRightText("登录");
        mContext = this;
        // Finishing here drops this sign-up screen from the back stack once the account login
        // screen has opened.
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                startActivity(intent);
                finish();
            }
        });


        // onTextChanged receives the new password as s, so s is checked instead of re-reading
        // etPassword. The background switches to the selected style only when phone, password and
        // code are all non-empty. It changes only the look: onLogin stays clickable and runs its
        // own checks. The phone field has no watcher, so the background is recomputed only when
        // the password or the code changes.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(tvValidateCode.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirror of the password watcher: here s is the new code text and the password is read
        // from its field.
        tvValidateCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (TextUtils.isEmpty(etTel.getText().toString()) || TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(etPassword.getText().toString())) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_unselect_red));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.news_login_bg_select_red));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.tv_privacy)
    public void onPrivacyClicked() {
        intent = new Intent(mContext, WebNewsViewActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before unbinding, so no later onTick or onFinish writes to
        // btSendCode after the views are released.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //点击眼睛显示密码
    private boolean isShowPassword;

    /**
     * isShowPassword starts false, so the first tap shows plain text with the open-eye icon and
     * the next tap masks it again. Changing the transformation method resets the cursor, so
     * setSelection moves it back to the end of the text.
     */
    @OnClick(R.id.iv_show_password)
    public void showPassword() {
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
     * Holds System.currentTimeMillis() from the last successful code send or registration.
     */
    private long time;

    /**
     * Null when no countdown is pending; the send callbacks create it on demand, and onFinish and
     * onDestroy clear it.
     */
    CountDownTimer timer;

    /**
     * Counts 60000 ms in 1000 ms steps. Integer division gives the label, so 59000 ms left shows
     * "重新发送(59)" and 900 ms left shows "重新发送(0)". onTick keeps the button disabled during the
     * countdown. onFinish re-enables it and nulls the field, so the next successful send builds a
     * fresh timer.
     */
    private void initTimer() {
        try {
            timer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btSendCode.setText("重新发送(" + millisUntilFinished / 1000 + ")");
                    btSendCode.setEnabled(false);
                }

                @Override
                public void onFinish() {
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
        // Unlike onLogin this value is not trimmed, so surrounding spaces reach Utils.isPhone and
        // the request URL.
        phone = etTel.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        // The empty check comes first so the empty case gets its own message before the format
        // check runs.
        if (!Utils.isPhone(mContext, phone)) {//判断手机号是否正确
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        sendNewCode(phone);
    }

    private void getCode() {
        // Requests a code with a form POST of tel and type, a separate path from the GET used by
        // sendNewCode. On success it shows a fixed toast and starts the same countdown.
        HashMap<String, String> params = new HashMap<>();
        params.put("tel", phone);
        params.put("type", "zxtt");
        showDialog();
        //统一的post请求
        HttpWorkUtils.getInstance().post(Constants.GET_CODE_ONLY, params, new BeanCallBack<ForgetPwdSendSuccessBean>() {
            @Override
            public void onSuccess(ForgetPwdSendSuccessBean successBean) {//发送成功
                CustomToast.showToast("短信发送成功");
                time = System.currentTimeMillis();
                disDialog();
                // The timer is created lazily because onFinish and onDestroy set the field back to
                // null.
                if (timer == null) {
                    initTimer();
                }
                timer.start();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {//发送失败
                disDialog();
                handleError(error);
            }
        }, ForgetPwdSendSuccessBean.class);
    }

    /**
     * The phone is put into the URL path, so phone 13800000000 requests GET_PHONE_CODE +
     * "13800000000/SIGNZXTT". On success the server's msg is shown as the toast; on failure the
     * countdown never starts and the button stays enabled.
     */
    private void sendNewCode(String phone) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PHONE_CODE + phone + "/SIGNZXTT", new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {//发送成功
                disDialog();
                time = System.currentTimeMillis();
                if (timer == null) {
                    initTimer();
                }
                timer.start();
                CustomToast.showToast(bean.getMsg());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {//发送失败
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }

    @OnClick(R.id.tv_login)
    public void onLogin() {
        // All three inputs are trimmed and saved to fields before any check, so a rejected attempt
        // still updates phone, password and validateCode.
        phone = etTel.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        validateCode = tvValidateCode.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号码为空");
            return;
        }
        if (!Utils.isPhone(mContext, phone)) {//判断手机号是否正确
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        // An empty password skips both checks and goes to register unchanged. The verification
        // code is never checked locally at all.
        if (!TextUtils.isEmpty(password)) {
            // The length is checked first so a wrong length gets its own message, even though the
            // pattern below also limits the length to 6 to 20.
            if (password.length() < 6 || password.length() > 20) {
                CustomToast.showToast(this, "新密码输入错误！密码为6-20位数");
                return;
            }
            // Each lookahead rejects a password made of only one class. "123456" fails the
            // all-digit test, "abcdef" the all-letter test and "!!!!!!" the all-symbol test, while
            // "abc123" and "abc!@#" pass.
            String reg = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$";//密码必须[6,20]之间,必须包含字符或数字
            if (!password.matches(reg)) {
                CustomToast.showToast(this, "新密码输入错误！密码中至少包含数字字母或特殊字符");
                return;
            }
        }

        register(phone, password, validateCode);
    }


    //注册
    public void registered() {
        // Sends the form fields phone, validateCode and password. On success it stops any
        // countdown, stores the credentials through AESSPUtils, and logs in through loginExcute
        // with the same phone and password.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("validateCode", validateCode);
        params.put("password", password);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.REGISTERED, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean successBean) {
                CustomToast.showToast(successBean.message);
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
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);


    }


    public void register(String shoujihao, String newPwd, String yanzhengma) {
        // The request body is the Gson JSON of RegisteredBean, including the device number from
        // Utils.getDivicesNumbr. The arguments, not the fields, are captured for the success path,
        // so the stored credentials and the login use exactly what was sent.
        RegisteredBean registeredBean = new RegisteredBean();
        registeredBean.setPassword(newPwd);
        registeredBean.setShoujihaoma(shoujihao);
        registeredBean.setYanzhengma(yanzhengma);
        registeredBean.setSbhm(Utils.getDivicesNumbr(mContext));  //设备号
        String jsonObject = new Gson().toJson(registeredBean);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.REGISTER, jsonObject, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                // The credentials are saved before loginExcute runs, so they stay stored even if
                // that login then fails.
                CustomToast.showToastMultipleClicks("成功");
                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, newPwd);
                AESSPUtils.saveString(Constants.USER_NEWS_USER, shoujihao);
                loginExcute(shoujihao, newPwd);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // Only the server's errorMessage is shown here; unlike the other failure paths,
                // handleError is not called.
                ToastUtils.showToast(error.errorMessage);//登录异常
            }

        }, ExecuteBaseBean.class);

    }

    public void login(String userCode) {
        // Form login with an empty upw, type "2" and ispublic "1". The failure path toasts and
        // closes this screen. The success path stores the parsed LoginInfoBean and opens
        // MainActivity.
        HashMap<String, String> params = new HashMap<>();
        Utils.getDivicesNumbr(mContext);
        params.put("userCode", userCode);
        params.put("upw", "");   //登录  upw 传空
        params.put("type", "2");
        params.put("ispublic", "1");
        PLog.i("LoginTag", "params =" + params);
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override

            public void onFailure(Call call, IOException e) {
                PLog.e("LoginTag", e == null ? "网络异常" : Log.getStackTraceString(e));
                PLog.i("LoginTag", "网络或服务器异常，请稍后重试");
                disDialog();
                PLog.e("LoginTag", "-----------------------------" + e.getMessage());
                // The toast and finish() are posted through runOnUiThread rather than run directly
                // in the callback.
                NewsLoginRegisteredActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.obj = "网络或服务器异常，请稍后重试";
                        ToastUtils.showToast("网络或服务器异常，请稍后重试");
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = null;
                try {
                    // The body is read once into json and the response is closed before parsing;
                    // the later steps only use the string.
                    json = response.body().string();
                    PLog.i("LoginTag", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jo = new JSONObject(json);
                    boolean iserror = jo.getBoolean("iserror");
                    String msg = jo.getString("message");
                    // When iserror is true the server's message is toasted and the user stays on
                    // this screen. A missing key or a non-JSON body throws into the catch, which
                    // only hides the dialog.
                    if (iserror) {
                        disDialog();
                        Message msgm = new Message();
                        ToastUtils.showToast(msg);//登录异常
                    } else {
                        LoginInfoBean infoBean = ParseJsonUtils.parseByGson(json, LoginInfoBean.class);
                        AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(infoBean));
                        PLog.i("LoginTag", "userinfo" + infoBean.getData().getName() + infoBean.getData().getPhoto());
                        Constants.loginSucess = true;
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // These are the same USER_LOGIN_FLAG and dlType values that a successful
                        // loginExcute writes.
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

    //用户注册，默认登录进执行端
    public void loginExcute(String shoujihao, String pwd) {//登录接口
        HashMap<String, String> params = new HashMap<>();
        // The password is encrypted with AesUtils before it is sent. The other parameters identify
        // the device, the install channel and the app version code.
        String content = AesUtils.encrypt(pwd);

        params.put("account", shoujihao);
        params.put("password", content);
        params.put("sbhm", Utils.getDivicesNumbr(mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode() + "");
        params.put("pubUserType", "1");

        PLog.i("LoginTag", "url=" + ExecuteConstants.EXECUTE_PASSWORD);
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("LoginTrace", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("LoginTag", e == null ? "网络异常" : Log.getStackTraceString(e));
                NewsLoginRegisteredActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The status code and body are read in the callback before switching to the UI
                // thread, so the network read does not run on the main thread. The Runnable only
                // parses the already-read string.
                final int code = response.code();
                disDialog();
                final String json = response.body().string();
                NewsLoginRegisteredActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("LoginTag", " response.code() ==" + response.code());
                            response.close();
                            JSONObject jo = new JSONObject(json);
                            // Only HTTP 200 logs in. Any other status just hides the dialog. A
                            // body that is not valid JSON throws from new JSONObject, and the
                            // catch then sets loginSucess back to false.
                            if (code == 200) {
                                Constants.loginSucess = true;
                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                // The stored token joins the type and value with one space, so
                                // token_type "bearer" and access_token "abc" give "bearer abc". It
                                // is kept both in memory and in SpUtils.
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token001");
                                AESSPUtils.saveString("account_rddb", shoujihao);
                                AESSPUtils.saveString("account_rddb_local", shoujihao);
                                AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
                                SpUtils.putString("dlType", "0");
                                Intent intent = new Intent(mContext, MainActivity.class);
                                // MainActivity receives isRegisert as true and the phone number
                                // under "account".
                                intent.putExtra("isRegisert", true);
                                intent.putExtra("account", shoujihao);
                                startActivity(intent);
                                finish();
                            }
                        } catch (Exception e) {
                            Constants.loginSucess = false;
                            disDialog();
                        }
                    }
                });
            }
        });
    }


    //用户注册，用户信息登录
    public void login(String userCode, final String upw) {
        // Same form login as the one-argument version with jumpfrom "Y" added; the upw argument is
        // not put into the request. Both callbacks only log, so nothing is shown to the user and
        // the screen stays open.
        HashMap<String, String> params = new HashMap<>();
        Utils.getDivicesNumbr(mContext);
        params.put("userCode", userCode);
        params.put("upw", "");   //登录  upw 传空
        params.put("type", "2");
        params.put("ispublic", "1");
        params.put("jumpfrom", "Y");

        PLog.i("LoginTag", "params =" + params);
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                PLog.e("LoginTag", e == null ? "网络异常" : Log.getStackTraceString(e));
                PLog.i("LoginTag", "网络或服务器异常，请稍后重试");
                PLog.e("LoginTag", "-----------------------------" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PLog.e("LoginTag", "-----------------------------");
                String json;
                try {
                    // The flag is set before the body is read or parsed, so it ends up true
                    // whatever the server answers, including when iserror is true.
                    Constants.loginSucess = true;
                    json = response.body().string();
                    PLog.i("LoginTag", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jo = new JSONObject(json);
                    boolean iserror = jo.getBoolean("iserror");
                    String msg = jo.getString("message");
                    if (iserror) {
                        Message msgm = new Message();
                        PLog.i("LoginTag", " msg =" + msgm);
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    //显示host
    @OnClick(R.id.service_add)
    public void service_add() {
        // Shows the configured Constants.HOST value as a toast.
        ToastUtils.showToast(Constants.HOST);
    }

}
