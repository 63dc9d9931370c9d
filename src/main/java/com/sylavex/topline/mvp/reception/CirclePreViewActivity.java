/*
 * Runs a face check using the front camera and then signs the user back in. Once camera permission
 * is granted, the preview is rebuilt on each resume, and the start button takes one photo. The
 * photo is written to the cache directory, compressed and uploaded through FTPUtils.uploadPoint.
 * The uploaded object key, the stored user id and the device number are then posted to
 * GONGAN_AUTHERNTICATE. If the reply message is exactly "认证通过", one of three login requests is
 * replayed from saved preferences, chosen by ISYANZHENGMA and dlType. Any other reply reopens the
 * preview and shows a result dialog. fileList is shared by every step, and the start button stays
 * disabled from the tap until the flow settles.
 */
package com.sylavex.topline.mvp.reception;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.dialogs.MoreThreeDialog;
import com.sylavex.topline.dialogs.VerifiFailDialog;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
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
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.CameraListener;
import com.sylavex.topline.view.CircleCameraLayout;
import com.sylavex.topline.view.FrontCameraPreview;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CirclePreViewActivity extends BaseActivity {
    @BindView(R.id.circlepre_layout)
    CircleCameraLayout cameraLayout;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_startcercation)
    TextView text_startcercation;
    /**
     * Created in startCamera each time the permission is granted, released before it is replaced
     * and again in onDestroy. It stays null until the first grant, and the click handler and the
     * verification reply both call into it.
     */
    private FrontCameraPreview cameraPreview;
    /**
     * Read only when building the verification request, where it is sent as the shoujihaoma
     * parameter.
     */
    private String shoujihaoma;
    /**
     * Holds at most one entry at a time. It first holds the local compressed photo path and then,
     * after upload, the remote object key that becomes the photo parameter.
     */
    private ArrayList<String> fileList;
    /**
     * Set to true once the permission is granted and the camera has been started.
     */
    private  boolean resume=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circlepreview);
        initSystemBar(true, R.color.white);
        ButterKnife.bind(this);
        fileList = new ArrayList<>();
        topview.setFinishActivity(this);
        text_startcercation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locks the button so a second capture cannot start while one is in flight. It is
                // unlocked only on a failure path or when the verification reply arrives.
                text_startcercation.setFocusable(false);
                text_startcercation.setClickable(false);
                text_startcercation.setEnabled(false);
                // The bitmap comes back asynchronously through the CameraListener installed in
                // startCamera.
                cameraPreview.captureImage();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始拍照
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startCamera();
                        resume=true;
                    } else {
                        // On denial only a toast appears. No preview is attached, and
                        // cameraPreview keeps its previous value.
                        Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();//提示权限被拒绝
                    }
                });

    }

    private void startCamera() {
        // Frees the previous preview first, so repeated onResume calls do not hold the camera
        // twice.
        if (cameraPreview != null)
            cameraPreview.releaseCamera();
        cameraPreview = new FrontCameraPreview(this);
        // Clears the old preview view before the new one is attached and started.
        cameraLayout.removeAllViews();
        cameraLayout.setCameraPreview(cameraPreview);
        cameraLayout.startView();
        cameraPreview.setCameraListener(new CameraListener() {
            @Override
            public void onCaptured(Bitmap image) {
                // A null bitmap is dropped without any dialog, so the button stays locked until
                // the screen is recreated.
                if (image != null) {
                    showDialog();
                    File dir = getCacheDir();
                    // A temporary file named by the current millis, for example "<millis>.jpg",
                    // holds the raw encode before compression.
                    File file = new File(dir, System.currentTimeMillis() + ".jpg");
                    // Cleared so the list holds only this capture.
                    fileList.clear();
                    try {
                        FileOutputStream out = new FileOutputStream(file);
                        image.compress(Bitmap.CompressFormat.PNG, 90, out);
                        out.flush();
                        out.close();
                        // currentTimeMillis is read a second time here, so the compressed file,
                        // for example "<millis>face.jpg", never collides with the temporary one.
                        String path = dir.getPath() + "/" + System.currentTimeMillis() + "face.jpg";
                        // Writes a compressed copy of the temporary file to path. The temporary
                        // file is then deleted, so only the compressed copy is uploaded.
                        BitmapUtils.compressImage(file.getAbsolutePath(), path, 100);
                        file.delete();
                        fileList.add(path);
                        uploadToOSSGongAn(fileList);//上传人脸上传OSS用公安的路径
                    } catch (Exception e) {
                        e.printStackTrace();
                        disDialog();
                        text_startcercation.setFocusable(true);
                        text_startcercation.setClickable(true);
                        text_startcercation.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * 上传到OSS   公安使用
     */
    private void uploadToOSSGongAn(ArrayList list) {
        // The success handler moves to the UI thread before sending the verification request,
        // because that request's callbacks touch views and the camera.
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                // Local copies are removed on both success and failure, because only the remote
                // key is needed afterwards.
                deleteLocalFiles(list);
                fileList.clear();
                // Replaces the local path with the remote object key, so UploadSfzGongAn sends the
                // key rather than a file path.
                fileList.add(result.getObjectKey());
                PLog.d("公安：：：：" + fileList.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UploadSfzGongAn(fileList);
                    }
                });
            }

            @Override
            public void onFailure(ObsException exception) {
                // The failure path ends the flow here: it deletes the local file, dismisses the
                // dialog and re-enables the button.
                deleteLocalFiles(list);
                disDialog();
                text_startcercation.setFocusable(true);
                text_startcercation.setClickable(true);
                text_startcercation.setEnabled(true);
            }

            @Override
            public void onprogress(int progress) {

            }
        });

    }

    private void deleteLocalFiles(ArrayList list) {
        // Iterates over a copy of the list, so clearing fileList does not disturb the loop. Null
        // entries are skipped, and each entry is turned into a path with String.valueOf.
        for (Object p : new ArrayList<Object>(list)) {
            if (p != null) {
                new File(String.valueOf(p)).delete();
            }
        }
    }

    /**
     * Only the first list entry is sent, as photo. The userId comes from the global
     * executeLoginBean, so a login bean must already be loaded before this runs.
     */
    private void UploadSfzGongAn(ArrayList<String> list) {
        HashMap params = new HashMap<>();
        params.put("photo", list.get(0));
        params.put("userId", ContextApplicationLike.executeLoginBean.getUser_info().getId());
        params.put("shoujihaoma", shoujihaoma);
        params.put("shebeihaoma", Utils.getDivicesNumbr(mContext));
        // HttpExcueWorkUtils turns the reply into a GetRealPersonStatusBean and routes it to
        // onSuccess or onFail.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GONGAN_AUTHERNTICATE, params, new BeanCallBack<GetRealPersonStatusBean>() {
            @Override
            public void onSuccess(GetRealPersonStatusBean getRealPersonStatusBean) {
                // The button is unlocked for every parsed reply, whether it passed or failed, so a
                // retry is possible.
                text_startcercation.setFocusable(true);
                text_startcercation.setClickable(true);
                text_startcercation.setEnabled(true);
                disDialog();
                try {
                    // Only an exact match on the message counts as passing. Any other text,
                    // including null, takes the failure branch.
                    if (TextUtils.equals("认证通过", getRealPersonStatusBean.getMsg())) {
                        // Reset before any login replay. Only a 200 reply in one of the login
                        // methods sets it back to true.
                        Constants.loginSucess = false;//刚开始登录的时候没有登录成功
                        // ISYANZHENGMA chooses the verification-code replay. When it is false, the
                        // saved dlType picks between account login and document login.
                        boolean isCheck = AESSPUtils.getBoolean(Constants.ISYANZHENGMA, false);
                        if (isCheck) {//已经登录过了
                            //上次登录的方式是验证码，直接走登录
                            String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                            String yanzhengMa = AESSPUtils.getString(Constants.YANZHENGMA, "");
                            // Both saved values are required. If either is empty, the flow goes
                            // straight to MainActivity without any request.
                            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(yanzhengMa)) {
                                loginYzmExcute(userName, yanzhengMa);//登录一次
                            } else {//说明没有登录过
                                startMainActivity();
                            }
                        } else {
                            //这里做个判断，请求账号和密码
                            String dlType = SpUtils.getString("dlType", "");
                            // The login methods below set dlType: "0" for account login (and for
                            // verification-code login) and "1" for document login. Any other
                            // value, including an empty one, matches neither branch, so nothing
                            // follows and the user stays on this screen.
                            if ("0".equals(dlType)) {
                                String userName = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                String password = AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");

                                PLog.i("dev.b", "SplashActivity userName" + userName);
                                if (!TextUtils.isEmpty(userName)
                                        && !TextUtils.isEmpty(password)) {
                                    loginExcute(userName, password);
                                } else {//之前登录过，但是没有保存下来数据。也需要跳转到登录页面
                                    startMainActivity();
                                }
                            } else if ("1".equals(dlType)) {
                                String zhengjianhaoma = AESSPUtils.getString("zhengjianhaoma", "");
                                String cxm = AESSPUtils.getString("cxm", "");
                                String leixing = AESSPUtils.getString("leixing", "");


                                // All three saved values must be non-empty before document login
                                // is attempted.
                                if ((!TextUtils.isEmpty(zhengjianhaoma)) && (!TextUtils.isEmpty(leixing)) && (!TextUtils.isEmpty(cxm))) {
                                    loginExcute(zhengjianhaoma, cxm, leixing);
                                } else {
                                    startMainActivity();
                                }
                            }
                        }
                    } else {
                        // If data is null, no dialog is shown and the preview is not restarted.
                        if (getRealPersonStatusBean.getData() != null) {
                            // Integer.valueOf throws on non-numeric data. The outer catch then
                            // swallows it, so neither dialog appears.
                            ContextApplicationLike.numCer = Integer.valueOf(getRealPersonStatusBean.getData());
                            ContextApplicationLike.executeLoginBean.getUser_info().setRenzhengcishu(getRealPersonStatusBean.getData());
                            // A data value of "0" shows MoreThreeDialog. Any other value, for
                            // example "2", shows VerifiFailDialog with the whole bean. In both
                            // cases the preview is restarted first so another capture can run.
                            if ("0".equalsIgnoreCase(getRealPersonStatusBean.getData())) {
                                cameraPreview.startPreview();
                                showPopVerfiedMoreThanThreeTime();
                            } else {
                                cameraPreview.startPreview();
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
                // handleError is inherited from BaseActivity, and the button is unlocked
                // afterwards for a retry.
                handleError(error);
                text_startcercation.setFocusable(true);
                text_startcercation.setClickable(true);
                text_startcercation.setEnabled(true);
            }
        }, GetRealPersonStatusBean.class);
    }

    //认证次数用完
    private void showPopVerfiedMoreThanThreeTime() {
        MoreThreeDialog moreThreeDialog = new MoreThreeDialog(this);
        moreThreeDialog.show();
    }


    private void showPopVerfied(GetRealPersonStatusBean getRealPersonStatusBean) {
        VerifiFailDialog verifiFailDialog = new VerifiFailDialog(this);
        // The dialog is shown before setData is called, so its contents are filled in after it
        // appears.
        verifiFailDialog.show();
        verifiFailDialog.setData(getRealPersonStatusBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera and the layout are released together, because both were started in
        // startCamera.
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        cameraLayout.release();
    }

    /*验证码登录*/
    public void loginYzmExcute(String userName, String password) {

        HashMap map = new HashMap<>();
        AesUtils.encrypt(password);
        map.put("mobile", userName);
        map.put("yanzhengma", password);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", AppUtils.getAppVersionCode() + "");
        map.put("pubUserType", "1");
        //验证码再次登录标识
        map.put("again", "1");

        PLog.i("dev.b", "url=" + ExecuteConstants.EXECUTE_MOBILE);

        // OkHttp calls these methods on a background thread, so every view or activity call below
        // is posted with runOnUiThread.
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_MOBILE, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("dev.a", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("dev.b", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startMainActivity();
                    }
                });
            }

            @Override

            public void onResponse(Call call, Response response) throws IOException {
                // The status and the body are read on the calling thread before posting, because
                // an OkHttp body can be consumed only once.
                int code = response.code();
                String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (code == 200) {
                                Constants.loginSucess = true;
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, userName);
                                // Marks the stored login type as "0", so a later verification
                                // without the verification-code flag replays account login.
                                SpUtils.putString("dlType", "0");
                                AESSPUtils.getString(Constants.USER_NEWS_USER, "");
                                ContextApplicationLike.executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);

                                ContextApplicationLike.executeLoginBean = ContextApplicationLike.executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));

                                // The header token is the token type, a space, and then the access
                                // token. For example, "type" and "abc" give "type abc".
                                ContextApplicationLike.token = ContextApplicationLike.executeLoginBean.getToken_type() + " " + ContextApplicationLike.executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token3" + "3");
                                // The issue time in millis and expires_in are stored next to the
                                // token.
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", ContextApplicationLike.executeLoginBean.getExpires_in());
                                // The sticky ReconnectBean with code 1004 is sent only when the
                                // push receiver reports a connection. Because it is sticky, a
                                // subscriber that registers later still receives it.
                                if (PushMessageReceiver.isConnected && Constants.loginSucess) {
                                    ReconnectBean bean = new ReconnectBean(1004);
                                    EventBus.getDefault().postSticky(bean);
                                }
                                Intent intent = new Intent();
                                // -1 is the value of Activity.RESULT_OK, so the caller sees
                                // success before this screen closes.
                                CirclePreViewActivity.this.setResult(-1, intent);
                                PLog.d("  CertificationResultActivity" + " setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                CirclePreViewActivity.this.finish();
                            } else {
                                Constants.loginSucess = false;
                                ExecuteBaseBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                startMainActivity();

                            }

                        } catch (Exception e) {
                            try {
                                ExecuteBaseBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            // A parse failure on the 200 path is treated like a rejected login and
                            // returns to MainActivity.
                            Constants.loginSucess = false;
                            startMainActivity();
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Every failed replay ends here. It shows a toast, opens MainActivity and finishes with result
     * -1, so the result code alone does not tell the caller whether the login succeeded.
     */
    private void startMainActivity() {
        CustomToast.showToastMultipleClicks("请重新登录");
        this.startActivity(new Intent(this, MainActivity.class));
        this.setResult(-1, new Intent());
        this.finish();
    }

    /*账号密码登录*/
    public void loginExcute(String userName, String password) {
        showDialog();
        HashMap map = new HashMap<>();
        String passwordEncrypt = AesUtils.encrypt(password);
        map.put("account", userName);
        map.put("password", passwordEncrypt);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", AppUtils.getAppVersionCode() + "");
        map.put("pubUserType", "1");

        PLog.i("dev.b", "url=" + ExecuteConstants.EXECUTE_PASSWORD);

        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_PASSWORD, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                disDialog();
                PLog.i("dev.a", "登录失败。。。。。。。。。。。。。。。");
                PLog.e("dev.b", e == null ? "网络异常" : Log.getStackTraceString(e));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the other two logins, a network failure here only shows a toast
                        // and keeps this screen open.
                        CustomToast.showToastMultipleClicks("登录失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                int code = response.code();
                disDialog();
                String json = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            PLog.i("dev.b", " response.code() ==" + response.code());
                            PLog.i("dev.b", "json ==" + json);

                            if (code == 200) {
                                SpUtils.putString("dlType", "0");
                                ContextApplicationLike.executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteLoginBean.class);

                                ContextApplicationLike.executeLoginBean = ContextApplicationLike.executeLoginBean;
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                ContextApplicationLike.token = ContextApplicationLike.executeLoginBean.getToken_type() + " " + ContextApplicationLike.executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token2" + "2");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", ContextApplicationLike.executeLoginBean.getExpires_in());
                                AESSPUtils.saveString(Constants.USER_NEWS_PASSWORD, password);
                                AESSPUtils.saveString(Constants.USER_NEWS_USER, userName);
                                Constants.loginSucess = true;
                                PLog.d("保存认证状态成功");
                                Intent intent = new Intent();
                                CirclePreViewActivity.this.setResult(-1, intent);
                                PLog.d("  CertificationResultActivity" + " setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(ContextApplicationLike.executeLoginBean));
                                CirclePreViewActivity.this.finish();
                            } else {

                                ExecuteBaseBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                Constants.loginSucess = false;
                                // A non-200 reply also clears the stored login bean JSON before
                                // returning to MainActivity.
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, "");
                                startMainActivity();
                            }

                        } catch (Exception e) {
                            // If the failed body still parses as ExecuteBaseBean, its message is
                            // shown and the user stays here. Only when that parse also fails is
                            // the stored bean cleared and MainActivity opened.
                            try {
                                ExecuteBaseBean executeLoginBean = ParseJsonUtils.parseByGson(json, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(executeLoginBean.getMsg());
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

    /*证件登录*/
    public void loginExcute(String zhengjianhaoma, String cxm, String leixing) {
        HashMap map = new HashMap<>();
        map.put("zhengjianhaoma", zhengjianhaoma);
        map.put("cxm", cxm);
        map.put("sbhm", Utils.getDivicesNumbr(mContext));
        map.put("channel", ContextApplicationLike.channel);
        map.put("appCode", "app_zxtt");
        map.put("appVersion", AppUtils.getAppVersionCode() + "");
        PLog.i("dev.b", "url=" + ExecuteConstants.EXECUTE_LOGIN_PUB);
        showDialog();
        HttpConnectionUtils.loginExcute(ExecuteConstants.EXECUTE_LOGIN_PUB, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure here shows a toast and also leaves for MainActivity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToastMultipleClicks("登录失败，请检查网络");
                        startMainActivity();
                    }
                });
                PLog.e("dev.b", e == null ? "网络异常" : Log.getStackTraceString(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                String finalJson = json;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        // The status is read inside the posted runnable, after the body has
                        // already been consumed on the callback thread.
                        int code = response.code();
                        try {
                            PLog.i("dev.b", " response.code() ==" + response.code());
                            PLog.i("dev.b", "json ==" + finalJson);
                            if (code == 200) {

                                Constants.loginSucess = true;
                                SpUtils.putString("dlType", "1");
                                ExecuteLoginBean executeLoginBean = ParseJsonUtils.parseByGson(finalJson, ExecuteLoginBean.class);
                                ContextApplicationLike.executeLoginBean = executeLoginBean;

                                // Posted on every 200 reply. It is posted again below when the
                                // push receiver is connected.
                                ReconnectBean bean = new ReconnectBean(1004);
                                EventBus.getDefault().postSticky(bean);
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));

                                ContextApplicationLike.token = executeLoginBean.getToken_type() + " " + executeLoginBean.getAccess_token();
                                SpUtils.putString("token", ContextApplicationLike.token);
                                PLog.d("token11");
                                SpUtils.putLong("token_date", System.currentTimeMillis());
                                SpUtils.putInt("expires_in", executeLoginBean.getExpires_in());

                                if (PushMessageReceiver.isConnected && Constants.loginSucess) {
                                    ReconnectBean beans = new ReconnectBean(1004);
                                    EventBus.getDefault().postSticky(beans);
                                }
                                PLog.d("保存认证状态成功");
                                Intent intent = new Intent();
                                CirclePreViewActivity.this.setResult(-1, intent);
                                PLog.d("  CertificationResultActivity" + " setResult ");
                                AESSPUtils.saveString(Constants.USER_STR_EXECUE, new Gson().toJson(executeLoginBean));
                                CirclePreViewActivity.this.finish();
                            } else {

                                ExecuteBaseBean executeLoginBean = ParseJsonUtils.parseByGson(finalJson, ExecuteBaseBean.class);

                                startMainActivity();
                            }

                        } catch (Exception e) {

                            // If parsing fails, the server message is shown when the body parses
                            // as ExecuteBaseBean, or "解析异常" otherwise. In both cases the flow then
                            // goes to MainActivity.
                            try {
                                ExecuteBaseBean executeLoginBean = ParseJsonUtils.parseByGson(finalJson, ExecuteBaseBean.class);
                                CustomToast.showToastMultipleClicks(executeLoginBean.getMsg());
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

}
