/*
 * Runs the step after a real-name check and turns its result into a fresh login. Tapping the OK
 * image either starts the RPVerify SDK with the intent's token, or, with no token, takes a camera
 * photo, uploads it and posts its object key to GONGAN_AUTHERNTICATE. Both routes end in a
 * GetRealPersonStatusBean. A "认证通过" message replays one of three logins from credentials kept in
 * AESSPUtils; any other message stores the remaining attempts in ContextApplicationLike.numCer and
 * shows a popup. A successful login saves the token and finishes with RESULT_OK. A failed one goes
 * through startMainActivity, which also finishes with RESULT_OK.
 */
package com.sylavex.topline.mvp.reception;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.mvp.reception.bean.GetRealPersonStatusBean;
import com.sylavex.topline.receivers.PushMessageReceiver;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AesUtils;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CertificationResultActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_ok)
    ImageView ivOk;
    @BindView(R.id.tv_next_ok)
    TextView tvNextOk;
    /**
     * Verification token from the launching intent; a non-empty value selects the RPVerify route
     * in onViewClicked, an empty one selects the camera route.
     */
    private String token;
    /**
     * Supplies the user id for both server checks; the password and SMS logins replace it with the
     * freshly parsed bean, so later calls use the new user id.
     */
    private ExecuteLoginBean executeLoginBean;
    String dlTypes = "";
    /**
     * Camera output target, created in chooseFromCamera and read in onActivityResult, so the
     * capture must start before a result can be handled.
     */
    private File tempFile;
    /**
     * Compressed copy of the photo; fixed once per activity instance from the start-up timestamp,
     * so every capture in the same instance writes to the same file.
     */
    private String path;
    /**
     * Holds the local compressed path before upload and only the uploaded object key afterwards;
     * UploadSfz reads element 0.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Phone, identity number and name from the intent, passed unchanged into the server requests;
     * each is null when its extra is absent.
     */
    private String shoujihaoma, shenfenzhenghaoma, xingming;
    /**
     * Verification business id from the intent, sent only with the status query after RPVerify
     * finishes.
     */
    private String bizId;
    private LoginInfoBean loginInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification_result);
        ButterKnife.bind(this);
        {
            topview.setFinishActivity(this);
        }
        dlTypes = SpUtils.getString("dlType", "");

        loginInfoBean = ContextApplicationLike.getNewsLoginBean(this);
        executeLoginBean = ContextApplicationLike.getExecueUserInfo();
        // Built with the current time in milliseconds, for example 1700000000000 gives "<storage
        // root>/1700000000000face.jpg".
        path = Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + "face.jpg";
        token = getIntent().getStringExtra("token");
        shenfenzhenghaoma = getIntent().getStringExtra("shenfenzhenghaoma");
        bizId = getIntent().getStringExtra("bizId");
        xingming = getIntent().getStringExtra("xingming");
        shoujihaoma = getIntent().getStringExtra("shoujihaoma");

    }

    @OnClick(R.id.iv_ok)
    public void onViewClicked() {
        // The token passes through TextMessageUtils.textIsNotNull before the emptiness test, and
        // the result replaces the field.
        token = TextMessageUtils.textIsNotNull(token);
        if (!TextUtils.isEmpty(token)) {
            // The SDK runs only when numCer is 1, 2 or 3 and RPVerify reports itself initialised.
            // numCer is overwritten from the server's remaining-attempt count, so after a reply of
            // "0" every later tap lands in the lock popup.
            if (ContextApplicationLike.numCer > 0 && ContextApplicationLike.numCer < 4 && RPVerify.isInit) {
                RPVerify.start(this, token, new RPEventListener() {
                    @Override
                    public void onFinish(RPResult rpResult, String code, final String
                            s) {
                        PLog.d("阿里实名认证：：" + rpResult + "code:::" + code);
                        // Both branches query the server, so any SDK outcome, including a cancel,
                        // leads to getRealPersonStatus, and the server decides the result.
                        if (rpResult == RPResult.AUDIT_PASS || rpResult == RPResult.AUDIT_FAIL) {
                            //认证通过或不通过
                            getRealPersonStatus();
                        } else {
                            getRealPersonStatus();
                        }
                    }
                });

            } else {
                //认证次数已用完或认证未初始化，禁止认证
                showPopVerfiedMoreThanThreeTime();
            }

        } else {
            // Without a token the photo route is used: camera, compression, upload, then
            // GONGAN_AUTHERNTICATE.
            chooseFromCamera();
        }

    }

    /**
     * Asks the server for the verification outcome and chooses what follows. On "认证通过" it replays
     * a saved login; otherwise it updates the attempt counter and shows a popup. The dialog opened
     * here is closed in both callbacks before any follow-up request starts.
     */
    private void getRealPersonStatus() {
        showDialog();
        HashMap map = new HashMap<>();
        map.put("bizId", bizId);
        // Needs executeLoginBean and its user info to be non-null; they come from
        // ContextApplicationLike in onCreate or from a later login.
        map.put("userId", executeLoginBean.getUser_info().getId());
        map.put("shenfenzhenghaoma", shenfenzhenghaoma);
        map.put("xingming", xingming);
        map.put("shoujihaoma", shoujihaoma);
        map.put("shebeihaoma", Utils.getDivicesNumbr(mContext));

        PLog.d("公众身份证识别" + map.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_REAL_PERSONSTATUS, map, new
                BeanCallBack<GetRealPersonStatusBean>() {

                    @Override
                    public void onSuccess(GetRealPersonStatusBean getRealPersonStatusBean) {
                        disDialog();
                        try {
                            // Success is decided only by an exact match of the message text, not
                            // by the data field.
                            if (TextUtils.equals("认证通过", getRealPersonStatusBean.getMsg())) {
                                // Cleared before the re-login; the login callbacks set it true
                                // again only on HTTP 200.
                                Constants.loginSucess = false;
                                // When the SMS-code flag is set, the code login is replayed with
                                // the stored account and code; missing values fall back to
                                // startMainActivity.
                                final boolean isYanZhengMa = AESSPUtils.getBoolean(Constants
                                        .ISYANZHENGMA, false);
                                //判断认证状态如果成功就开始登陆操作
                                if (isYanZhengMa) {
                                    String string = AESSPUtils.getString(Constants.USER_NEWS_USER,
                                            "");
                                    String yanzhengma = AESSPUtils.getString(Constants.YANZHENGMA, "");
                                    if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(yanzhengma)) {
                                        loginYzmExcute(string, yanzhengma);
                                    } else {
                                        startMainActivity();
                                    }

                                } else {
                                    // dlType "0" replays the account/password login and "1"
                                    // replays the certificate login. Any other value, including
                                    // the empty default, matches neither branch, so nothing
                                    // further happens and the activity stays open.
                                    if ("0".equals(SpUtils.getString("dlType", ""))) {
                                        String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                        String password = AESSPUtils.getString(Constants
                                                .USER_NEWS_PASSWORD, "");
                                        PLog.i("manny", "SplashActivity userName" + userName);
                                        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                                            loginExcute(userName, password);
                                        } else {
                                            startMainActivity();
                                        }

                                    } else if ("1".equals(SpUtils.getString("dlType", ""))) {
                                        String zhengjianhaoma = AESSPUtils.getString("zhengjianhaoma", "");
                                        String cxm = AESSPUtils.getString("cxm", "");
                                        String leixing = AESSPUtils.getString("leixing", "");
                                        if (!TextUtils.isEmpty(zhengjianhaoma) && !TextUtils.isEmpty(leixing) && !TextUtils.isEmpty(cxm)) {
                                            loginExcute(zhengjianhaoma, cxm, leixing);
                                        } else {
                                            startMainActivity();
                                        }
                                    }
                                }
                            } else {
                                // data is the remaining attempt count as text. For example "2"
                                // sets numCer to 2 and shows the failure popup with 2. "0" sets
                                // numCer to 0 and shows the lock popup. Non-numeric text makes
                                // Integer.valueOf throw, which the catch below only prints, so no
                                // popup appears.
                                if (getRealPersonStatusBean.getData() != null) {
                                    ContextApplicationLike.numCer = Integer.valueOf(getRealPersonStatusBean.getData());
                                    if ("0".equalsIgnoreCase(getRealPersonStatusBean.getData())) {
                                        //显示认证三次进制的弹窗
                                        showPopVerfiedMoreThanThreeTime();
                                    } else {
                                        //显示认证失败弹窗 获取剩余认证次数
                                        showPopVerfied(getRealPersonStatusBean);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        disDialog();
                        // The network or server error goes to BaseActivity.handleError after the
                        // dialog is closed.
                        handleError(error);
                    }
                }, GetRealPersonStatusBean.class);

    }

    /**
     * Certificate-number login against EXECUTE_LOGIN_PUB. The first two arguments become
     * zhengjianhaoma and cxm, with the device number, channel, app code and version code added. It
     * is called with values read back from AESSPUtils under the same key names.
     */
    public void loginExcute(String account, String password, String data) {

        HashMap map = new HashMap<>();
        map.put("zhengjianhaoma", account);
        map.put("cxm", password);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", AppUtils.getAppVersionCode() + "");
        String url = ExecuteConstants.EXECUTE_LOGIN_PUB;
        PLog.i("manny", "url=" + url);
        showDialog();
        // UI work in both callbacks is wrapped in runOnUiThread, so dialogs, toasts and finish run
        // on the main thread.
        HttpConnectionUtils.loginExcute(url, map, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToastMultipleClicks("登录失败，请检查网络");
                        // A network failure on this route still leaves the screen: a toast, then
                        // MainActivity.
                        startMainActivity();
                    }
                });
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                String body;
                try {
                    // The body is read before switching threads; a read error leaves json null, so
                    // the parse below throws and control reaches the catch.
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    body = null;
                }
                final String json = body;


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        final int code = response.code();
                        try {
                            PLog.i("manny", " response.code() ==" + response.code());
                            PLog.i("manny", "json ==" + json);
                            // Only HTTP 200 counts as success; every other status goes to
                            // MainActivity without showing the server message.
                            if (code == 200) {
                                Constants.loginSucess = true;
                                // Marks the stored login type as certificate, so the next re-login
                                // after verification takes the "1" branch.
                                SpUtils.putString("dlType", "1");
                                ExecuteLoginBean executeLoginBean1 = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean1;
                                EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean1));
                                // The auth header value is the token type and the access token
                                // joined by one space, for example "bearer abc123".
                                ContextApplicationLike.token = executeLoginBean1.getToken_type() + " " + executeLoginBean1.getAccess_token();

                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token11");
                                // The save time and the lifetime are stored side by side, so the
                                // token's age can be compared with expires_in when they are read
                                // back.
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean1.getExpires_in());
                                // loginSucess was set true above, so on this route the condition
                                // depends only on the push receiver's connection flag.
                                if (PushMessageReceiver.isConnected && Constants.loginSucess) {
                                    EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                }
                                PLog.d("保存认证状态成功");
                                Intent intent = new Intent();
                                // Reports success to the starting activity before finishing,
                                // without extras.
                                setResult(RESULT_OK, intent);
                                PLog.d("  CertificationResultActivity setResult ");

                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean1));
                                finish();
                            } else {
                                // The error body is parsed but not shown; the user sees only the
                                // "请重新登录" toast from startMainActivity.
                                ExecuteBaseBean executeBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            try {
                                CustomToast.showToastMultipleClicks(ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class).getMsg());
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                CustomToast.showToastMultipleClicks("解析异常");
                            }

                            e.printStackTrace();
                            startMainActivity();
                        }
                    }
                });
            }
        });
    }

    /**
     * 登录
     *
     * @param account
     * @param password
     */
    public void loginExcute(final String account, final String password) {

        showDialog();

        HashMap map = new HashMap<>();
        String password2 = AesUtils.encrypt(password);
        map.put("account", account);
        map.put("password", password2);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", AppUtils.getAppVersionCode() + "");
        map.put("pubUserType", "1");

        String url = ExecuteConstants.EXECUTE_PASSWORD;
        PLog.i("manny", "url=" + url);
        HttpConnectionUtils.loginExcute(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                disDialog();
                PLog.i("ze.zhang", "登录失败。。。。。。。。。。。。。。");
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
                // On a network failure only a toast is shown; unlike the other two logins, the
                // activity stays open.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response2) throws IOException {
                // Status and body are read on the callback thread before switching to the UI
                // thread.
                final int code = response2.code();
                disDialog();
                final String json = response2.body().string();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            PLog.i("manny", " response.code() ==" + response2.code());
                            PLog.i("manny", "json ==" + json);

                            if (code == 200) {
                                // Marks the stored login type as account/password, so the next
                                // re-login takes the "0" branch.
                                SpUtils.putString("dlType", "0");
                                ExecuteLoginBean executeLoginBean1 = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                executeLoginBean = executeLoginBean1;
                                ContextApplicationLike.executeLoginBean = executeLoginBean1;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean1));
                                ContextApplicationLike.token = executeLoginBean1.getToken_type() + " " + executeLoginBean1.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token22");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());

                                // The argument as passed in is saved, not the encrypted form,
                                // because the re-login reads these values back and this method
                                // encrypts them again.
                                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, account);

                                Constants.loginSucess = true;
                                PLog.d("保存认证状态成功");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                PLog.d("  CertificationResultActivity setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                finish();
                            } else {
                                // A non-200 reply clears the saved login JSON and the success flag
                                // before going to MainActivity.
                                ExecuteBaseBean executeBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                Constants.loginSucess = false;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            try {
                                CustomToast.showToastMultipleClicks(ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class).getMsg());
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


    @SuppressLint("SetTextI18n")
    //连续失败三次以上，禁止认证
    private void showPopVerfiedMoreThanThreeTime() {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_more_than_three_times, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with focusable, so the popup can take key input
        // and be dismissed from it; outside touches do not close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        LawUtils.backgroundAlpha(CertificationResultActivity.this, 0.4f);

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        // The listener runs on every kind of dismissal and restores full alpha.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationResultActivity.this, 1.0f);
            }
        });

        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        });
    }

    @SuppressLint("SetTextI18n")
    private void showPopVerfied(GetRealPersonStatusBean getRealPersonStatusBean) {
        PopupWindow popupWindow;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_verified_fail, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        LawUtils.backgroundAlpha(CertificationResultActivity.this, 0.4f);

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(CertificationResultActivity.this, 1.0f);
            }
        });
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tv_save = (TextView) view.findViewById(R.id.tv_save);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        // The count is inserted as the server sent it; for data "2" the text reads "…还可以实名认证2次。".
        tv_tip.setText("实名认证失败！\n当前账号还可以实名认证" + getRealPersonStatusBean.getData() + "次。");
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }

        });
    }

    /**
     * Fallback for every failed or incomplete re-login. It asks the user to log in again, opens
     * MainActivity and still returns RESULT_OK, so the caller gets RESULT_OK both here and on
     * success.
     */
    private void startMainActivity() {
        CustomToast.showToastMultipleClicks("请重新登录");
        Intent intent = new Intent(CertificationResultActivity.this, MainActivity.class);
        startActivity(intent);
        Intent intent1 = new Intent();
        setResult(RESULT_OK, intent1);
        finish();
    }

    /**
     * Launches the system camera to write a full-size photo into a new timestamped file in the
     * external storage root.
     */
    private void chooseFromCamera() {
        // 用于保存调用相机拍照后所生成的文件
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");//临时图片
        // 跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // Lets the camera app write to the content URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(mContext, getPackageName() + ".fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            Log.e("dasd", uri.toString());
        } else {
            //否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Request code 3 is the only code onActivityResult handles.
        startActivityForResult(intent, 3);
    }

    //返回值
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the camera request; other request codes and non-OK results do nothing.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (resultCode != RESULT_OK) {
                    break;
                }
                // Clearing first keeps exactly one entry in the list, the compressed file at path.
                fileList.clear();
                // The raw capture in tempFile is written to path, passing 100 as the third
                // argument, and only path is uploaded.
                BitmapUtils.compressImage(tempFile.getAbsolutePath(), path, 100);
                fileList.add(path);
                //上传拍摄的照片到OSS
                uploadToOSS(fileList);
                break;
        }
    }

    /**
     * Uploads the listed files through FTPUtils.uploadPoint. On success the list is replaced with
     * the returned object key and the key is handed to UploadSfz. The dialog opened here stays up
     * until UploadSfz's reply or an upload failure closes it.
     */
    private void uploadToOSS(ArrayList list) {
        showDialog();
        //上传到华为OSS
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult callbackResult) {
                // This writes to the field, which is the same list that was passed in, so the
                // local path is replaced by the object key before UploadSfz reads element 0.
                fileList.clear();
                fileList.add(callbackResult.getObjectKey());
                PLog.d("公安：：：：" + fileList.toString());
                // The upload callback is not assumed to be on the main thread, so the server call
                // is posted back to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传到公安接口
                        UploadSfz(fileList);
                    }
                });

            }

            @Override
            public void onFailure(ObsException obsException) {
                // An upload failure only closes the dialog; no message is shown and the user can
                // tap again.
                disDialog();
            }

            @Override
            public void onprogress(int progress) {
            }
        });


    }

    /**
     * Posts the uploaded photo's object key with the user id, phone and device number to
     * GONGAN_AUTHERNTICATE. The reply is handled with the same rules as getRealPersonStatus: an
     * exact "认证通过" message replays a saved login, while other messages update numCer and show a
     * popup.
     */
    private void UploadSfz(ArrayList<String> fileList) {
        HashMap map = new HashMap<>();
        // The list must hold at least one entry; uploadToOSS always supplies exactly one key.
        map.put("photo", fileList.get(0));
        map.put("userId", executeLoginBean.getUser_info().getId());
        map.put("shoujihaoma", shoujihaoma);
        map.put("shebeihaoma", Utils.getDivicesNumbr(mContext));
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GONGAN_AUTHERNTICATE, map, new BeanCallBack<GetRealPersonStatusBean>() {

            @Override
            public void onSuccess(GetRealPersonStatusBean getRealPersonStatusBean) {
                disDialog();
                try {
                    if (TextUtils.equals("认证通过", getRealPersonStatusBean.getMsg())) {
                        Constants.loginSucess = false;
                        final boolean isYanZhengMa = AESSPUtils.getBoolean(Constants
                                .ISYANZHENGMA, false);
                        //判断认证状态如果成功就开始登陆操作
                        if (isYanZhengMa) {
                            String string = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                            String yanzhengma = AESSPUtils.getString(Constants.YANZHENGMA, "");
                            if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(yanzhengma)) {
                                loginYzmExcute(string, yanzhengma);
                            } else {
                                startMainActivity();
                            }

                        } else {
                            // As in the RPVerify route, a dlType other than "0" or "1" selects no
                            // login and leaves the activity open.
                            if ("0".equals(SpUtils.getString("dlType", ""))) {
                                String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                String password = AESSPUtils.getString(Constants
                                        .USER_NEWS_PASSWORD, "");
                                PLog.i("manny", "SplashActivity userName" + userName);
                                if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
                                    loginExcute(userName, password);
                                } else {
                                    startMainActivity();
                                }

                            } else if ("1".equals(SpUtils.getString("dlType", ""))) {
                                String zhengjianhaoma = AESSPUtils.getString("zhengjianhaoma", "");
                                String cxm = AESSPUtils.getString("cxm", "");
                                String leixing = AESSPUtils.getString("leixing", "");
                                if (!TextUtils.isEmpty(zhengjianhaoma) && !TextUtils.isEmpty(leixing) && !TextUtils.isEmpty(cxm)) {
                                    loginExcute(zhengjianhaoma, cxm, leixing);
                                } else {
                                    startMainActivity();
                                }
                            }
                        }
                    } else {
                        if (getRealPersonStatusBean.getData() != null) {
                            // Non-numeric data throws here and is only printed below, so no popup
                            // is shown.
                            ContextApplicationLike.numCer = Integer.valueOf(getRealPersonStatusBean.getData());
                            if ("0".equalsIgnoreCase(getRealPersonStatusBean.getData())) {
                                //显示认证三次进制的弹窗
                                showPopVerfiedMoreThanThreeTime();
                            } else {
                                //显示认证失败弹窗 获取剩余认证次数
                                showPopVerfied(getRealPersonStatusBean);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetRealPersonStatusBean.class);

    }

    /**
     * SMS-code login against EXECUTE_MOBILE, sending the mobile number and the code with again set
     * to "1". No dialog is opened, since the caller has already closed its own, and every failure
     * path ends in startMainActivity.
     */
    public void loginYzmExcute(final String account, String yanzhengma) {

        HashMap map = new HashMap<>();
        String password2 = AesUtils.encrypt(yanzhengma);
        map.put("mobile", account);
        map.put("yanzhengma", yanzhengma);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", AppUtils.getAppVersionCode() + "");
        map.put("pubUserType", "1");
        map.put("again", "1");

        String url = ExecuteConstants.EXECUTE_MOBILE;
        PLog.i("manny", "url=" + url);
        HttpConnectionUtils.loginExcute(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("ze.zhang", "登录失败。。。。。。。。。。。。。。");
                PLog.e("manny", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response2) throws IOException {
                final int code = response2.code();
                // body().string() is read on the callback thread; an IOException here is thrown
                // out of onResponse and never reaches the UI code below.
                final String json = response2.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (code == 200) {
                                Constants.loginSucess = true;
                                // The account is stored again and dlType set to "0", so a later
                                // re-login without the SMS-code flag takes the account/password
                                // branch.
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, account);
                                SpUtils.putString("dlType", "0");
                                String string = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                ExecuteLoginBean executeLoginBean1 = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);
                                executeLoginBean = executeLoginBean1;
                                ContextApplicationLike.executeLoginBean = executeLoginBean1;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean1));

                                ContextApplicationLike.token = executeLoginBean1.getToken_type() + " " + executeLoginBean1.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token33");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());
                                // loginSucess was just set true, so only the push connection flag
                                // decides whether the sticky reconnect event is posted.
                                if (PushMessageReceiver.isConnected && Constants.loginSucess) {
                                    EventBus.getDefault().postSticky(new ReconnectBean(1004));
                                }
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                PLog.d("  CertificationResultActivity setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                finish();
                            } else {
                                // A non-200 reply clears the success flag and goes to
                                // MainActivity; the parsed error bean is not shown.
                                Constants.loginSucess = false;
                                ExecuteBaseBean executeBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();
                            }
                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean executeBaseBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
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
