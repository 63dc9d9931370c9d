/*
 * Wraps OkHttp to send form or JSON POSTs and GETs, download files, and log in to the server. post
 * and get attach the stored session cookie, parse the JSON reply into the caller's GetBaseBean
 * subclass, and pass the result or an Error through HttpHandler to a BeanCallBack. login saves the
 * session cookie that post and get later send. When post sees a "timeout" or "kelledSession" error
 * code, loginAgain signs in again with the stored credentials and replays the same body. The
 * static mClient is shared, and the instance fields cookies and system are shared by every call
 * made through the same instance.
 */
package com.sylavex.topline.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.activitys.MainActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.news.bean.LoginInfoBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpWorkUtils {
    /* 处理Json格式的post请求 */
    private static final int POST_TYPE_JSON = 1;
    /* 处理普通表单格式的post请求 */
    private static final int POST_TYPE_FROM = 2;
    /**
     * Values for Message.what; HttpHandler uses them to choose between onSuccess and onFail.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    private static Gson gson;
    /**
     * Content type for bodies built by postJson, and by post when type is not POST_TYPE_FROM.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Cookie header value for the current request, reassigned by post, get and loginAgain.
     * Overlapping calls on one instance overwrite it.
     */
    private String cookies;
    /**
     * Built lazily by whichever of login, postFYY, post or get runs first, so that caller's
     * timeouts apply to all later calls: a 20 s connect timeout if login, postFYY or get came
     * first, or 30 s if post did.
     */
    private static OkHttpClient mClient;
    /**
     * Created eagerly, so getInstance returns this object unless the field is later set to null.
     */
    private static HttpWorkUtils httpWorkUtils = new HttpWorkUtils();

    /**
     * Form POST used for login. Unlike post, it sends no stored Cookie header, because its job is
     * to obtain that cookie from the reply.
     */
    public static void login(String methed, HashMap<String, String> params, final okhttp3.Callback callback) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    //设置连接超时,20 秒
                    .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                    //设置读取超时,30 秒
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();
        }

        // When offline it returns after the toast without calling callback, so the caller gets
        // neither onFailure nor onResponse. The check is skipped if the application context has
        // not been set yet.
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            Set<String> strings = params.keySet();
            if (params.size() > 0) {
                for (String s : strings) {
                    // Null or empty values are dropped, so the key is left out of the form
                    // entirely instead of being sent blank.
                    if (TextUtils.isEmpty(params.get(s))) continue;
                    formBuilder.add(s, params.get(s));
                }
            }
        }

        mClient.retryOnConnectionFailure();
        RequestBody formBody = formBuilder.build();
        final Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .url(methed)
                .post(formBody)
                .build();
        mClient.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                response.header("Set-Cookie");
                // Only the session-id cookie is kept. callback.onResponse runs once for each
                // Set-Cookie header that contains it, and never if none does, so a reply without
                // that cookie never reaches the caller.
                List<String> cookies = response.headers("Set-Cookie");
                if (cookies != null && cookies.size() > 0)
                    for (String s : cookies) {
                        if (!TextUtils.isEmpty(s) && s.contains("jeesite.session.id")) {
                            // Keeps only the name=value part before the first ';'. For example,
                            // "sid=abc; Path=/; HttpOnly" becomes "sid=abc".
                            s = s.split(";")[0];
                            // Saved both to SpUtils and to the in-memory field, so post and get
                            // still find it after the process restarts.
                            SpUtils.putString("cookie", s);
                            PLog.i("manny", " cookie received");
                            ContextApplicationLike.cookie = s;
                            callback.onResponse(call, response);
                        }
                    }
            }
        });
    }

    /**
     * 接口回调，用于通知调用者下载的进度
     */
    public interface OnProgressListener {
        /**
         * downloadFile passes fileName here, which is the full save path, not the request URL.
         */
        void onComplete(String requestUrl);

        /**
         * total is the response Content-Length and is -1 when the server does not send one. curr
         * is the number of bytes written so far.
         */
        void progress(long total, long curr);

        void fail(String msg);
    }

    /**
     * @param url      请求地址
     * @param filePath 文件保存目录
     * @param fileName 文件保存完整路径
     */
    public static void downloadFile(String url, final String filePath, final String fileName, okhttp3.Callback callback, final OnProgressListener listener) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .url(url)
                .build();
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("sadsds", "onFailure: 下载失败");
                // Failures to connect or to read the response all end up here and produce the same
                // message.
                listener.fail("连接超时，请使用浏览器下载");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // The body is copied in chunks of up to 16 KB, and progress is reported after each
                // chunk is written.
                byte[] buf = new byte[16 * 1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // Can be -1 when the length is unknown, which the completion check below
                    // accepts.
                    final long total = response.body().contentLength();
                    long sum = 0;
                    File dir = new File(filePath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(fileName);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    // FileOutputStream truncates any existing file, so a partial file from an
                    // earlier attempt is overwritten.
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (listener != null) {
                            listener.progress(total, sum);
                        }
                        Log.e("ssssssssssprogress:", sum + "," + total);
                    }
                    // Completion needs either a byte count equal to the declared length or an
                    // unknown length. For example, with total 1000 and the stream ending at sum
                    // 800, neither onComplete nor fail is called.
                    if (sum == total || total == -1) {
                        if (listener != null) {
                            listener.onComplete(fileName);
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.fail("下载失败");
                    }
                } finally {

                    // Both streams are closed whether or not the copy succeeded. Errors while
                    // closing are swallowed so they cannot replace an earlier result.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }

    public HttpWorkUtils() {
    }

    /**
     * Returns the shared instance, so all users share its cookies and system fields.
     */
    public static HttpWorkUtils getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpWorkUtils();
        }
        return httpWorkUtils;
    }

    static final X509TrustManager trustAllCert = new X509TrustManager() {

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };
    /**
     * Time in ms of the last re-login attempt made by post. Further attempts within 3000 ms of it
     * are suppressed.
     */
    private long system;

    /**
     * Fire-and-forget form POST. It sends no cookie, and it only logs the status code or the
     * exception; nothing is reported back to the caller.
     */
    public static void postFYY(String method, Map<String, String> params) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    //设置连接超时,20 秒
                    .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                    //设置读取超时,30 秒
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (params != null) {
            Set<String> strings = params.keySet();
            if (params.size() > 0) {
                for (String s : strings) {
                    if (TextUtils.isEmpty(params.get(s))) continue;
                    formBuilder.add(s, params.get(s));
                }
            }
        }

        mClient.retryOnConnectionFailure();
        RequestBody formBody = formBuilder.build();
        final Request request = new Request.Builder()
                .url(method)
                .post(formBody)
                .build();
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("manny", "voidResponse.code() =" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PLog.i("manny", "voidResponse.code() =" + response.code());
            }
        });
    }

    /**
     * Sends json as the raw request body. params is null because only the form path reads it.
     */
    public <T extends GetBaseBean> void postJson(String url, String json, BeanCallBack<T> beanCallBack, Class<T> c) {
        PLog.d("manny", "url=" + url + ",json=" + json);
        post(POST_TYPE_JSON, url, null, json, beanCallBack, c);
    }

    /**
     * Form-encoded variant. Null or empty values in params are not sent.
     */
    public <T extends GetBaseBean> void post(String url, HashMap<String, String> params, BeanCallBack<T> beanCallBack, Class<T> c) {
        PLog.i("manny", "url=" + url + ",params =" + params);
        post(POST_TYPE_FROM, url, params, null, beanCallBack, c);
    }

    /**
     * Shared POST path. HttpHandler is built on the calling thread, so that thread needs a Looper,
     * and the BeanCallBack methods run on it.
     */
    public <T extends GetBaseBean> void post(int type, String url, HashMap<String, String> params, String json, BeanCallBack<T> beanCallBack, Class<T> c) {
        final HttpHandler<T> httpHandler = new HttpHandler<T>(beanCallBack);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    //设置连接超时,30 秒
                    .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                    //设置读取超时,30 秒
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();
        }
        // When offline it returns before any Message is sent, so beanCallBack is never called.
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }

        // Uses the in-memory cookie first and falls back to the persisted one. If neither is set,
        // an empty Cookie header is sent.
        if (TextUtils.isEmpty(cookies = ContextApplicationLike.cookie))
            cookies = SpUtils.getString("cookie", "");

        mClient.retryOnConnectionFailure();
        RequestBody finalBody;
        // Only POST_TYPE_FROM builds a form. Any other type value sends json as the body.
        if (type == POST_TYPE_FROM) {
            final FormBody.Builder formBuilder = new FormBody.Builder();
            if (params != null) {
                Set<String> strings = params.keySet();
                if (params.size() > 0) {
                    for (String s : strings) {
                        if (TextUtils.isEmpty(params.get(s))) continue;
                        formBuilder.add(s, params.get(s));
                    }
                }
            }
            finalBody = formBuilder.build();
        } else {
            final RequestBody jsonBody = RequestBody.create(JSON, json);
            finalBody = jsonBody;
        }

        final Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .header("Cookie", cookies)
                .url(url)
                .post(finalBody)
                .build();

        // Captured so loginAgain can replay the same body once the session has been renewed.
        final RequestBody finalFinalBody = finalBody;
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = FAIL;
                message.obj = new Error(502, "网络或服务器异常");
                PLog.e("manny", "url=" + url + ",e =" + e.getMessage());
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read once here and reused for logging,
                // parsing and the fallback below.
                String responseBody = response.body().string();
                PLog.i("manny", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseBody);
                Message message = new Message();
                String msgText = "";
                try {
                    if (gson == null)
                        gson = new Gson();
                    GetBaseBean getBaseBean = ParseJsonUtils.parseByGson(responseBody, c);

                    // If parsing returns null, this dereference throws and the catch block below
                    // builds the failure message from the raw body.
                    if (getBaseBean.iserror) {
                        PLog.i("manny", getBaseBean.message);
                        // Marks the user as logged out and tries at most one re-login every 3 s.
                        // For example, a second timeout 1 s after the first returns here without
                        // sending any Message, so that caller's callback never fires.
                        if ("timeout".equals(getBaseBean.errorCode)) {
                            Constants.loginSucess = false;
                            if ((System.currentTimeMillis() - system) > 3000L) {
                                system = System.currentTimeMillis();
                                loginAgain(message, httpHandler, mClient, url, finalFinalBody, c);
                            }

                            return;
                        } else if ("kelledSession".equals(getBaseBean.errorCode)) {
                            // Also skipped while the login activity is already open, leaving the
                            // callback unanswered so no second login starts.
                            if (ActivityManagerUtil.isActivityExist(NewsLoginAccoutActivity.class) || (System.currentTimeMillis() - system) <= 3000L)
                                return;
                            else {
                                system = System.currentTimeMillis();
                                loginAgain(message, httpHandler, mClient, url, finalFinalBody, c);
                                return;
                            }
                        }
                    }

                    // Any other error code, or a success, falls through to here and is delivered
                    // normally. The error message from the server becomes the Error text, with
                    // code 50.
                    if (getBaseBean != null && !getBaseBean.iserror) {
                        message.what = SUCCESS;
                        message.obj = getBaseBean;
                        httpHandler.sendMessage(message);
                    } else {
                        message.what = FAIL;
                        if (getBaseBean != null)
                            msgText += getBaseBean.message;
                        message.obj = new Error(50, msgText);
                        httpHandler.sendMessage(message);
                    }

                } catch (Exception e) {
                    // 无法解析时默认返回原始响应内容
                    msgText = responseBody;
                    // Fallback for bodies that do not parse into c. If the body is JSON with
                    // iserror true and an empty message, the exception field is used. For example,
                    // {"iserror":true,"message":"","exception":"X"} gives "X". If the body is not
                    // JSON, the raw body text is kept.
                    try {
                        JSONObject jso = new JSONObject(responseBody);
                        Boolean iserror = jso.getBoolean("iserror");
                        String message1 = jso.getString("message");

                        if (iserror && TextUtils.isEmpty(message1)) {
                            msgText = jso.getString("exception");
                        } else {
                            msgText = message1;
                        }
                    } catch (Exception ex) {

                    }
                    message.what = FAIL;
                    message.obj = new Error(50, msgText + "");
                    httpHandler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * GET counterpart of post: same cookie, connectivity and Handler rules, but it has no re-login
     * handling. Error texts get a fixed prefix, and a parse exception gives a generic message.
     */
    public <T extends GetBaseBean> void get(String url, BeanCallBack<T> beanCallBack, Class<T> c) {
        final HttpHandler<T> httpHandler = new HttpHandler<T>(beanCallBack);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    //设置连接超时,20 秒
                    .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                    //设置读取超时,30 秒
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .build();
        }
        if (ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
            AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
            return;
        }

        if (TextUtils.isEmpty(cookies = ContextApplicationLike.cookie))
            cookies = SpUtils.getString("cookie", "");

        mClient.retryOnConnectionFailure();

        final Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .header("Cookie", cookies)
                .url(url)
                .build();
        mClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                Message message = new Message();
                message.what = FAIL;
                message.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = response.body().string();
                Message message = new Message();
                String msgText = "";
                try {
                    if (gson == null)
                        gson = new Gson();
                    GetBaseBean getBaseBean = ParseJsonUtils.parseByGson(responseBody, c);

                    if (getBaseBean != null && !getBaseBean.iserror) {
                        message.what = SUCCESS;
                        message.obj = getBaseBean;
                        httpHandler.sendMessage(message);
                    } else {
                        message.what = FAIL;
                        if (getBaseBean != null)
                            msgText = "发生错误：" + getBaseBean.message;
                        else
                            msgText = "发生错误：";
                        message.obj = new Error(50, msgText);
                        httpHandler.sendMessage(message);
                    }
                } catch (Exception e) {
                    message.what = FAIL;
                    message.obj = new Error(50, "发生错误");
                    httpHandler.sendMessage(message);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * message was created by the caller and not yet sent, so each failure branch here fills it and
     * sends it. Credentials come from AESSPUtils, and the login is done by
     * HttpConnectionUtils.login, not by this class's login.
     */
    private <T extends GetBaseBean> void loginAgain(final Message message, final HttpHandler<T> httpHandler, final OkHttpClient mClient, String url, RequestBody finalFinalBody, Class<T> c) {

        String name = AESSPUtils.getString(Constants.USER_NEWS_USER, "");
        String password = AESSPUtils.getString(Constants.USER_NEWS_PASSWORD, "");
        HashMap<String, String> params = new HashMap<>();
        params.put("userCode", name);
        params.put("upw", password);
        params.put("type", "2");
        params.put("ispublic", "1");
        // Re-login is attempted only when both the stored user code and the password are
        // non-empty.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
            HttpConnectionUtils.login(Constants.LOGIN_USER, params, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    message.what = FAIL;
                    message.obj = new Error(50, "网络或服务器异常");
                    httpHandler.sendMessage(message);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String loginJson = response.body().string();
                    PLog.i("manny", "loginAgain  login json =" + loginJson);
                    // The body has already been read into loginJson, so the response can be closed
                    // before parsing.
                    response.close();
                    JSONObject jso = null;//返回的Json String 数据
                    try {
                        jso = new JSONObject(loginJson);
                        // getBoolean throws if iserror is missing or not a boolean. That
                        // JSONException is only printed below, so httpHandler receives no Message
                        // in that case.
                        Boolean iserror = jso.getBoolean("iserror");
                        if (iserror) {
                            message.what = FAIL;
                            String msg = jso.getString("message");
                            message.obj = new Error(50, msg);
                            httpHandler.sendMessage(message);
                        } else {
                            // Announces the reconnection on the default EventBus before the
                            // original request is replayed.
                            EventBus.getDefault().post(new ReconnectBean(1001));

                            // Reads the cookie again so the replay carries whatever is current
                            // after the login, falling back to the persisted value.
                            cookies = ContextApplicationLike.cookie; //获取cookie数据
                            if (TextUtils.isEmpty(cookies)) {
                                cookies = SpUtils.getString("cookie", "");
                            }
                            Request request = new Request.Builder()
                                    .header("Cache-Control", "no-cache")
                                    .header("app", "true")
                                    .header("Cookie", cookies)
                                    .url(url)
                                    .post(finalFinalBody)
                                    .build();
                            // The replay goes through the client passed in, and its reply is
                            // parsed with the same class c as the original request.
                            mClient.newCall(request).enqueue(new okhttp3.Callback() {

                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Message message = new Message();
                                    message.what = FAIL;
                                    message.obj = new Error(502, "网络或服务器异常");
                                    httpHandler.sendMessage(message);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String responseBody = response.body().string();
                                    PLog.i("manny", "url=" + url + ",loginAgain responseStr =" + responseBody);
                                    Message message = new Message();
                                    String msgText = "";
                                    try {
                                        if (gson == null)
                                            gson = new Gson();
                                        GetBaseBean getBaseBean = ParseJsonUtils.parseByGson(responseBody, c);
                                        if (getBaseBean != null && !getBaseBean.iserror) {
                                            message.what = SUCCESS;
                                            message.obj = getBaseBean;
                                            httpHandler.sendMessage(message);

                                            // The login response is parsed as LoginInfoBean and
                                            // stored as the current user info.
                                            LoginInfoBean loginInfoBean = ParseJsonUtils.parseByGson(loginJson, LoginInfoBean.class);//保存用户信息
                                            // Saved only after a successful replay, and after the
                                            // success Message has already been queued.
                                            AESSPUtils.saveString(Constants.USER_NEWS_STR, new Gson().toJson(loginInfoBean));

                                        } else {
                                            message.what = FAIL;
                                            if (getBaseBean != null)
                                                msgText = "发生错误：" + getBaseBean.message;
                                            else
                                                msgText = "发生错误：";
                                            message.obj = new Error(50, msgText);
                                            httpHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        // If the reply will not parse into c, it tries the base
                                        // bean just to take out its message. If that also fails,
                                        // msgText stays empty.
                                        try {
                                            GetBaseBean getBaseBean = ParseJsonUtils.parseByGson(responseBody, GetBaseBean.class);
                                            msgText = getBaseBean.message;
                                        } catch (Exception ex) {
                                        }
                                        message.what = FAIL;
                                        message.obj = new Error(50, "" + msgText);
                                        httpHandler.sendMessage(message);
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With no stored credentials the caller gets an expiry error, the login flag is saved,
            // and MainActivity is started from the app context.
            message.what = FAIL;
            message.obj = new Error(50, "登录凭证已过期，请重新登录");
            httpHandler.sendMessage(message);
            Intent intent = new Intent(AppUtils.getContext(), MainActivity.class);
            AESSPUtils.saveString(Constants.USER_LOGIN_FLAG, "4");
            AppUtils.getContext().startActivity(intent);
        }
    }

    /**
     * Inner Handler that moves results from the OkHttp callback thread to the thread that created
     * it, where it calls the BeanCallBack. Messages with any other what value are ignored.
     */
    private class HttpHandler<T> extends Handler {
        private BeanCallBack<T> callback;

        public HttpHandler(BeanCallBack<T> callback) {
            this.callback = callback;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    // The unchecked cast holds because SUCCESS Messages only ever carry a bean
                    // parsed with the caller's class c.
                    callback.onSuccess((T) msg.obj);
                    break;
                case FAIL:
                    callback.onFail((Error) msg.obj);
                    break;
            }

        }
    }

}
