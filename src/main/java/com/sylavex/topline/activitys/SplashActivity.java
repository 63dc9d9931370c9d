/*
 * Decides at launch where the app goes. A missing "first_open_app" flag sends the user to the
 * guide page. Otherwise the activity fetches an update notice, then runs init, which picks one of
 * three stored login modes and either opens MainActivity at once or logs in again. It logs in
 * again when the saved token time is missing or older than the saved lifetime. The login callbacks
 * move UI work onto the main thread, save the token, time and lifetime in SpUtils, publish the
 * login bean and token through ContextApplicationLike, and end in MainActivity. When an update
 * dialog is shown, this class does not navigate further.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.beans.UpdateRemindBean;
import com.sylavex.topline.dialogs.UpdataRemindDialog;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.receivers.PushMessageReceiver;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AesUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.Utils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 首先是欢迎页.
 * 试图：welcome activity
 */
public class SplashActivity extends BaseActivity {

    /**
     * Log tag for some messages; other calls log under "app_log" or "login_log" instead.
     */
    private String TAG = "SplashActivity";
    /**
     * Set only by startMainActivity; the guide intent in onCreate and the intents built in the
     * password and code logins are locals that leave this field untouched.
     */
    Intent intent;
    /**
     * Written by the password and mobile-code login success paths; the certificate login keeps its
     * bean in a local of the same name instead.
     */
    private ExecuteLoginBean executeLoginBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PLog.i("app_log", "SplashActivity onCreate");

        // The flag defaults to false, so a device with nothing stored goes to the guide; this
        // class never writes the flag itself.
        if (!SpUtils.getBoolean("first_open_app", false)) {
            // 到引导页
            Intent intent = new Intent(this, WelcomeGuideActivity.class);
            startActivity(intent);
            // Finishing removes the splash from the back stack, so pressing back on the guide does
            // not return here.
            finish();
        } else {
            // Only users who already have the flag reach the update check and auto-login.
            getupremind();
        }
    }
    /**
     * Asks the server for an update notice (type=2) before any login. Auto-login starts only when
     * the notice has no data, returns a non-zero code, or the request fails.
     */
    private void getupremind() {
        // The notice type is passed as a query parameter appended to the base update URL.
        String url =ExecuteConstants.UPDATE_REMIND+"?type=2";
        HttpExecuteNotTokenNetUtils.getInstance().get(url, new BeanCallBack<UpdateRemindBean>() {

            @Override
            public void onSuccess(UpdateRemindBean updateRemindBean) {
                // Code 0 with data shows a blocking dialog and stops here: init is not called on
                // that branch, so further navigation depends on the dialog.
                if ( updateRemindBean.getCode()==0){
                    if (updateRemindBean.getData()!=null){
                        UpdataRemindDialog securedialog = new UpdataRemindDialog(SplashActivity.this);
                        securedialog.show();
                        securedialog.setcontent(updateRemindBean.getData());

                        // With both settings false, neither back nor a tap outside can close the
                        // dialog.
                        securedialog.setCancelable(false);
                        securedialog.setCanceledOnTouchOutside(false);
                    }else {
                        init();
                    }
                } else {
                    init();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // A failed update check never blocks launch; it falls through to auto-login.
                init();
            }
        },UpdateRemindBean.class);
    }

    /**
     * Mode checks run in order: the ISYANZHENGMA flag first, then dlType "0" (password), then "1"
     * (certificate), and any other value goes straight to main. For expires_in 7200 and token_date
     * 3 hours ago, the elapsed 10,800,000 ms exceeds 7,200,000, so it logs in again. At 1 hour ago
     * (3,600,000 ms), it keeps the token and sets loginSucess true.
     */
    private void init() {
        try {
            //判断是否验证码登陆
            if (AESSPUtils.getBoolean(Constants.ISYANZHENGMA, false)) {
                String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                String password = AESSPUtils.getString(Constants.YANZHENGMA, "");
                // With no stored phone number or code there is nothing to re-send, so main opens
                // without touching loginSucess.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    PLog.d("token有效，免登陆，进入主界面1");
                    //直接进入主界面
                    startMainActivity();
                } else {
                    long cLong = System.currentTimeMillis();//当前时间
                    long spLong = SpUtils.getLong("token_date", 0);//获取到的时间
                    int expires_in = SpUtils.getInt("expires_in", 0);//获取到的有效期
                    // Zero is the read default, meaning no successful login has stored a time yet.
                    if (spLong == 0) {
                        loginYzmExcute(userName, password);
                    } else if ((cLong - spLong) > (expires_in * 1000)) {
                        PLog.i(TAG, "yzm cLong - spLong =" + (cLong - spLong));
                        loginYzmExcute(userName, password);
                    } else {
                        PLog.i(TAG, "yzm  expires_in =" + expires_in);
                        // The flag is set true with no network call, relying on the stored token.
                        Constants.loginSucess = true;
                        PLog.d("token有效，免登陆，进入主界面0");
                        //直接进入主界面
                        startMainActivity();
                    }
                }
            } else {
                // The login success handlers write dlType: "0" for password and mobile-code
                // logins, "1" for certificate login.
                if ("0".equals(SpUtils.getString("dlType", ""))) {
                    String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                    String password = AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");
                    PLog.i("app_log", "SplashActivity userName" + userName);
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                        PLog.d("token有效，免登陆，进入主界面3");
                        //直接进入主界面
                        startMainActivity();
                    } else {
                        long cLong = System.currentTimeMillis();//当前时间
                        long spLong = SpUtils.getLong("token_date", 0);//获取到的时间
                        int expires_in = SpUtils.getInt("expires_in", 0);//获取到的有效期
                        if (spLong == 0) {
                            loginExcute(userName, password);
                        } else if ((cLong - spLong) > (expires_in * 1000)) {
                            PLog.i(TAG, "password cLong - spLong =" + (cLong - spLong));
                            loginExcute(userName, password);
                        } else {
                            PLog.i(TAG, "password expires_in =" + expires_in);
                            Constants.loginSucess = true;
                            PLog.d("token有效，免登陆，进入主界面2");
                            //直接进入主界面
                            startMainActivity();
                        }
                    }

                } else if ("1".equals(SpUtils.getString("dlType", ""))) {
                    // The certificate-mode keys are only read in this class; some other part of
                    // the app must save them.
                    String userName = AESSPUtils.getString("zhengjianhaoma", "");
                    String password = AESSPUtils.getString("cxm", "");
                    String leixing = AESSPUtils.getString("leixing", "");
                    // All three values are needed for the certificate request; if any is empty,
                    // the request is skipped and main opens.
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(leixing) || TextUtils.isEmpty(password)) {
                        PLog.d("token有效，免登陆，进入主界面5");
                        //直接进入主界面
                        startMainActivity();
                    } else {
                        long cLong = System.currentTimeMillis();//当前时间
                        long spLong = SpUtils.getLong("token_date", 0);//获取到的时间
                        int expires_in = SpUtils.getInt("expires_in", 0);//获取到的有效期
                        if (spLong == 0) {
                            loginExcute(userName, password, leixing);
                        } else if ((cLong - spLong) > (expires_in * 1000)) {
                            PLog.i(TAG, "cxm cLong - spLong =" + (cLong - spLong));
                            loginExcute(userName, password, leixing);
                        } else {
                            PLog.i(TAG, "cxm expires_in =" + expires_in);
                            Constants.loginSucess = true;
                            PLog.d("token有效，免登陆，进入主界面4");
                            //直接进入主界面
                            startMainActivity();
                        }
                    }

                } else {
                    // An empty or unknown dlType, as on a device that never logged in, opens main
                    // without logging in.
                    PLog.d("token有效，免登陆，进入主界面6");
                    startMainActivity();
                }
            }
        } catch (Exception e) {
            // Any exception from the stored-value reads falls back to main, so the splash is never
            // left as the only screen.
            e.printStackTrace();
            startMainActivity();
        }

    }

    /**
     * Every auto-login outcome except the two direct starts after password and code success ends
     * here; finishing stops back navigation from returning to the splash.
     */
    private void startMainActivity() {
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Posts fixed fields plus the given name to LOGIN_USER. The response is only logged and parsed
     * for iserror; this method opens no screen and saves no token.
     */
    public void login(String name, String password) {

        HashMap<String, String> params = new HashMap<String, String>();
        Utils.getDivicesNumbr(ContextApplicationLike.mContext);
        params.put("userCode", name);
        params.put("upw", "");
        params.put("type", "2");
        params.put("ispublic", "1");
        params.put("jumpfrom", "Y");

        PLog.i(TAG, "params =" + params);
        // The other login methods wrap UI work in runOnUiThread, since okhttp3 callbacks of
        // enqueued calls run off the main thread; here onFailure only logs.
        HttpConnectionUtils.login(Constants.LOGIN_USER, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                PLog.e(TAG, e == null ? "网络异常" : Log.getStackTraceString(e));
                PLog.i(TAG, "网络或服务器异常，请稍后重试");
                PLog.e(TAG, "-----------------------------" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PLog.e(TAG, "-----------------------------");
                try {
                    // The flag is set true as soon as any response arrives, before the body is
                    // read or checked.
                    Constants.loginSucess = true;
                    // string() consumes the body, so it can be read only once; the raw JSON is
                    // kept in json for parsing.
                    String json = response.body().string();
                    PLog.i("app_log", " new  onResponse json =" + json);
                    response.close();
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(json);

                    // getBoolean and getString throw when a key is missing, and the empty catch
                    // below absorbs that.
                    boolean isError = jsonObject.getBoolean("iserror");

                    String message = jsonObject.getString("message");
                    if (isError) {
                        Message msg = new Message();
                        PLog.i("app_log", " msg =" + msg);
                    }


                } catch (Exception e) {

                }

            }
        });


    }

    /**
     * Certificate login: sends the number, cxm, device number, channel, app code and version code
     * to EXECUTE_LOGIN_PUB. The progress dialog is shown first, and each callback path dismisses
     * it and opens main.
     */
    public void loginExcute(String zjh, String cxm, String zjlx) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("zhengjianhaoma", zjh);
        params.put("cxm", cxm);
        params.put("sbhm", Utils.getDivicesNumbr(ContextApplicationLike.mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode() + "");

        // Only the key names are logged, so the cxm value does not reach the log.
        PLog.i("app_log", "url=" + ExecuteConstants.EXECUTE_LOGIN_PUB + ",params =" + params.keySet());
        showDialog();
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN_PUB, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        startMainActivity();
                    }
                });
                PLog.e("app_log", e == null ? "网络异常" : Log.getStackTraceString(e));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The HTTP status is saved before the body is read; success is judged by this
                // status alone, never by fields in the body.
                final int code = response.code();
                String temp = null;
                try {
                    // The blocking body read happens on the callback thread, before switching to
                    // the UI thread.
                    temp = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    startMainActivity();
                }
                // A final copy lets the anonymous Runnable capture the body.
                final String json = temp;
                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        try {
                            PLog.i("app_log", " response.code() ==" + response.code());

                            PLog.i("app_log", "json ==" + json);

                            if (code == 200) {
                                Constants.loginSucess = true;
                                // dlType "1" makes the next launch's init take the certificate
                                // branch.
                                SpUtils.putString("dlType", "1");
                                ExecuteLoginBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;

                                // Sticky posting keeps the latest ReconnectBean so subscribers
                                // that register later still receive it; it is posted again below
                                // when the push receiver reports a connection.
                                EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                // The token is token_type, a space, then access_token; for
                                // example, "Bearer" and "x1" give "Bearer x1".
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                //保存token;
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token44");
                                //保存token本地时间
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                if (PushMessageReceiver.isConnected&&Constants.loginSucess) {
                                    EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                }
                                //登录成功直接进入主页面
                                startMainActivity();

                            } else {
                                // Any non-200 status clears the flag and still opens main, so a
                                // failed login never blocks the app.
                                Constants.loginSucess = false;
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            // A parse failure also clears the flag and opens main; the inner catch
                            // keeps a second parse error from escaping.
                            Constants.loginSucess = false;
                            try {
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            e.printStackTrace();
                            startMainActivity();
                        }
                    }
                });

            }
        });
    }


    //密码登录
    public void loginExcute(String zjh, String cxm) {

        // Password login: the dialog is shown before the request is built, and both callbacks
        // dismiss it.
        showDialog();

        HashMap<String, String> params = new HashMap<String, String>();
        // The request carries the AesUtils ciphertext of cxm, while the success path stores the
        // original cxm so the next launch can encrypt it again.
        String upw;
        // 进行cxm加密
        upw = AesUtils.encrypt(cxm);

        params.put("account", zjh);
        params.put("password", upw);
        PLog.i("login_log", "password..");
        params.put("sbhm", Utils.getDivicesNumbr(ContextApplicationLike.mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode() + "");
        // pubUserType "1" is sent by both the password and mobile-code logins.
        params.put("pubUserType", "1");

        PLog.i("app_log", "url=" + ExecuteConstants.EXECUTE_PASSWORD + ",params =" + params.keySet());
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                // Here the dialog is dismissed on the callback thread, before the hop to the UI
                // thread that opens main.
                dismissDialog();
                PLog.i("login_log", "登录失败。。。。。。。。。。。。。。。");

                PLog.e("app_log", e == null ? "网络异常" : Log.getStackTraceString(e));

                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                });


            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final int code = response.code();
                dismissDialog();
                // Unlike the certificate login, this body read has no local catch; an IOException
                // leaves onResponse through its throws clause.
                String temp = response.body().string();
                final String json = temp;

                SplashActivity.this.runOnUiThread(new Runnable() {

                    public void run() {
                        try {
                            PLog.i("app_log", " response.code() ==" + response.code());
                            PLog.i("app_log", "json ==" + json);
                            if (code == 200) {
                                // dlType "0" sends the next launch to the password branch,
                                // provided the ISYANZHENGMA flag is false.
                                SpUtils.putString("dlType", "0");
                                Constants.loginSucess = true;

                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                //保存token;
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token55");
                                //保存token本地时间
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                // These two saves supply the credentials that init's dlType "0"
                                // branch reads back.
                                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, cxm);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, zjh);
                                // Starts MainActivity directly instead of calling
                                // startMainActivity, so the intent field is not updated; the
                                // navigation and finish are the same.
                                Intent intent = new Intent(ContextApplicationLike.mContext, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                Constants.loginSucess = false;
                                // A failed login blanks the stored serialized bean under
                                // USER_STR_EXECUE.
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            // Whether the fallback parse succeeds or not, the flag is cleared, the
                            // stored bean is blanked and main opens.
                            try {
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                Constants.loginSucess = false;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                Constants.loginSucess = false;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            }
                            e.printStackTrace();

                        }

                    }
                });
            }
        });
    }


    //验证码登录
    public void loginYzmExcute(String mobile, String yanzhengma) {
        // Mobile-code login: it shows no dialog before the request, though both callbacks call
        // dismissDialog.
        HashMap<String, String> params = new HashMap<String, String>();

        AesUtils.encrypt(yanzhengma);
        params.put("mobile", mobile);
        // The code is placed in the request exactly as passed in.
        params.put("yanzhengma", yanzhengma);
        params.put("sbhm", Utils.getDivicesNumbr(ContextApplicationLike.mContext));
        params.put("channel", ContextApplicationLike.channel);
        params.put("appCode", "app_zxtt");
        params.put("appVersion", AppUtils.getAppVersionCode() + "");
        params.put("pubUserType", "1");
        // "again" is sent only by this request.
        params.put("again", "1");

        PLog.i("app_log", "url=" + ExecuteConstants.EXECUTE_MOBILE + ",params =" + params.keySet());
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_MOBILE, params, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                dismissDialog();
                PLog.i("login_log", "登录失败。。。。。。。。。。。。。。。");

                PLog.e("app_log", e == null ? "网络异常" : Log.getStackTraceString(e));

                SplashActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                });


            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final int code = response.code();
                dismissDialog();
                String temp = response.body().string();
                final String json = temp;

                SplashActivity.this.runOnUiThread(new Runnable() {

                    public void run() {
                        try {
                            if (code == 200) {
                                Constants.loginSucess = true;
                                // The mobile number is saved under USER_NEWS_USER, the key init
                                // reads as userName in the code branch; the code itself is not
                                // saved here.
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, mobile);
                                // dlType "0" is shared with password login; init tells the two
                                // apart only by the ISYANZHENGMA flag, which this class never
                                // writes.
                                SpUtils.putString("dlType", "0");
                                AESSPUtils.getString(Constants.USER_NEWS_USER, "");

                                executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                //保存token;
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token66");
                                //保存token本地时间
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());

                                // Direct start, as in password login, leaving the intent field
                                // untouched.
                                Intent intent = new Intent(ContextApplicationLike.mContext, MainActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                Constants.loginSucess = false;
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            // On a parse error the flag is cleared and main opens; unlike password
                            // login, the stored USER_STR_EXECUE value is kept.
                            Constants.loginSucess = false;
                            startMainActivity();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
