/*
 * Wraps a shared OkHttp client for the app's asynchronous HTTP calls: form and JSON POSTs, GETs, a
 * login that captures the session cookie, and a streamed file download. Each request method builds
 * the static client if none exists yet. It then returns early with a "no network" toast when the
 * application context reports no connection, and otherwise enqueues the call, so results arrive on
 * an OkHttp worker thread. The typed methods post, get and getYQ turn each response into a SUCCESS
 * or FAIL Message and hand it to an HttpHandler, which calls the caller's BeanCallBack on the
 * thread that started the request. post and get also read the login token from
 * ContextApplicationLike or SpUtils and may clear it as expired; they send it as Authorization
 * only once Constants.loginSucess is set. The static methods instead pass raw OkHttp callbacks
 * back to the caller, or only log the result.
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
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.events.AppManagerEvent;
import com.sylavex.topline.events.ReconnectBean;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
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
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpExcueWorkUtils {



    /**
     * Selects the body that the private post overload builds. 1 sends the json string with the
     * JSON media type and 2 sends formParams as a form; any other value also takes the JSON path,
     * because only 2 is tested.
     */
    private static final int POST_TYPE_JSON = 1;
    private static final int POST_TYPE_FROM = 2;
    /**
     * Message.what values passed from the OkHttp callbacks to HttpHandler: with SUCCESS, obj
     * carries the parsed bean, and with FAIL it carries an Error.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL = 2;
    /**
     * Content type for JSON request bodies, encoded as UTF-8.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static Gson gson;
    /**
     * Shared by every method except downloadFile. Whichever method first finds it null builds it,
     * so the first caller decides its settings: login, postFYY and httpGet use a 20 s connect
     * timeout and no interceptor, while post, get and getYQ use 30 s and add HttpLogger.
     */
    private static OkHttpClient mClient;
    /**
     * Created when the class loads, so getInstance normally returns this object without building
     * another.
     */
    private static HttpExcueWorkUtils httpWorkUtils = new HttpExcueWorkUtils();
    /**
     * Token for the latest post or get call. Each call overwrites it before building its request,
     * so all calls on the single instance share this one field.
     */
    private String token;
    final static X509TrustManager trustAllCert = new X509TrustManager() {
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

    private long system;

    /**
     * Returns the shared instance and builds a new one only if the static field is null.
     */
    public static HttpExcueWorkUtils getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpExcueWorkUtils();
        }
        return httpWorkUtils;
    }

    /**
     * post
     */
    public static void login(String url, HashMap<String, String> params, final Callback callback) {
        // Posts params as a form to url and, when a response arrives, stores the session cookie
        // before passing the response on; a failure goes straight to callback.onFailure. If there
        // is no network the method returns without ever calling callback, so callers must not wait
        // on it in that case.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        // The network check runs only once the application context is set; with a null context the
        // request is sent without checking.
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        FormBody.Builder formBody = new FormBody.Builder();
        if (params != null) {
            Set<String> keys = params.keySet();
            if (params.size() > 0) {
                for (String key : keys) {
                    // Entries whose value is null or empty are left out, so {"a":"1","b":""} sends
                    // only a=1. A null or empty map still posts an empty form.
                    if (TextUtils.isEmpty(params.get(key)))
                        continue;
                    formBody.add(key, params.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        RequestBody requestBody = formBody.build();
        // no-cache tells caches along the way not to answer from a stored copy. Login sends
        // neither the app header nor Authorization.
        Request request = new Request.Builder().
                        header("Cache-Control", "no-cache").
                        url(url)
                .post(requestBody)
                .build();
        //异步调用并设置回调函数
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
              // Runs on an OkHttp worker thread, not the UI thread, so the caller's callback must
              // switch threads before touching views.
              callback.onFailure(call,e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.header("Set-Cookie");
                List<String> cookies = response.headers("Set-Cookie");
                // callback.onResponse runs once for each Set-Cookie header that contains the
                // session id name. If no such header is present, it runs once after the loop so
                // the caller still gets the response.
                boolean delivered = false;
                if (cookies != null && cookies.size() > 0) {
                    for (String cook : cookies) {
                        if (TextUtils.isEmpty(cook)) continue;
                        if (cook.contains("jeesite.session.id")) {
                            // Only the name=value part before the first ';' is kept, so a header
                            // such as name=abc; Path=/; HttpOnly yields name=abc.
                            String token = cook.split(";")[0];
                            // The value goes both into SpUtils under "cookie" and into
                            // ContextApplicationLike.cookie, so later code can read it from either
                            // place.
                            SpUtils.putString("cookie", token);
                            PLog.i("manny", " cookie saved");
                            ContextApplicationLike.cookie = token;
                            delivered = true;
                            callback.onResponse(call,response);
                        }
                    }
                }
                if (!delivered) {
                    callback.onResponse(call, response);
                }
            }
        });
    }

    /**
     * 下载方法
     *
     * @param url
     * @param path
     */
    public static void downloadFile(String url, final String path, final String fileName, final Callback callback, final OnProgressListener listener) {
        // Uses its own client rather than mClient, so none of the shared client's settings apply
        // to downloads. The request is a plain GET with no extra headers.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("sadsds", "onFailure: "+"下载失败");
                // Unlike the listener calls further down, this one has no null check, so callers
                // must pass a non-null listener.
                listener.fail("连接超时，请使用浏览器下载");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // 16 KiB read buffer. Each read returns at most this many bytes and is followed by
                // a progress report.
                byte[] buf = new byte[16 * 1024];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // contentLength returns -1 when the server sends no length; the completion
                    // check below accepts that case.
                    long total = response.body().contentLength();

                    // path is only created as a directory. The output file is opened from fileName
                    // alone, so fileName has to be a complete path.
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File files = new File(fileName);
                    if (!files.exists()) {
                        files.createNewFile();
                    }
                    // FileOutputStream truncates an existing file, so a repeated download
                    // overwrites the file rather than appending to it.
                    fos = new FileOutputStream(files);
                    // sum counts the bytes written so far. It is a long, so files larger than 2
                    // GiB do not overflow it.
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // progress fires on the worker thread for every buffer. A 40,000-byte body
                        // needs at least three reads of up to 16,384 bytes each, so it reports at
                        // least three times.
                        if (listener != null) {
                            listener.progress(total, sum);
                        }
                        Log.e("ssssssssssprogress:", sum + "," + total);
                    }
                    // Completion is reported only when the byte count matches the declared length
                    // or the length is unknown. A stream that ends short, say at 30,000 of 40,000
                    // bytes, calls neither onComplete nor fail.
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
                    // Both streams are closed whatever happened. An error while closing the input
                    // is swallowed.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * post
     */
    public static void postFYY(String url, Map<String, String> params) {
        // Fire-and-forget form POST. It builds the body the same way login does, dropping empty
        // values, and only logs the status code or the exception; nothing is reported back to the
        // caller.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        FormBody.Builder formBody = new FormBody.Builder();
        if (params != null) {
            Set<String> keys = params.keySet();
            if (params.size() > 0) {
                for (String key : keys) {
                    if (TextUtils.isEmpty(params.get(key)))
                        continue;
                    formBody.add(key, params.get(key));
                }
            }
        }
        mClient.retryOnConnectionFailure();
        RequestBody requestBody = formBody.build();
        // Unlike login, this request sends no Cache-Control header.
        Request request = new Request.Builder().
                url(url)
                .post(requestBody)
                .build();
        //异步调用并设置回调函数
        mClient.newCall(request).enqueue(new Callback() {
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
     * get
     */
    public static void httpGet(String url, final Callback callback) {
        // Plain GET whose callback goes straight to OkHttp. The caller gets the raw Response on a
        // worker thread and must read and close it itself. No token is attached; only the no-cache
        // and app headers are sent.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder().
                header("Cache-Control", "no-cache").
                header("app", "true").
                        url(url).build();
        //异步调用并设置回调函数
        mClient.newCall(request).enqueue(callback);
    }


    /**
     * post (json)
     *
     * @param url
     * @param json
     * @param callBack
     * @param clazz
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void postJson(String url, String json, BeanCallBack<T> callBack, Class<T> clazz) {
        // json is sent exactly as given, so it must already be serialized. formParams is null
        // because the JSON path never reads it.
        PLog.d("manny", "url=" + url + ",json=" + json);
        post(POST_TYPE_JSON, url, null, json, callBack, clazz);
    }


    /**
     * post  (from)
     *
     * @param url
     * @param params
     * @param callBack
     * @param clazz
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void post(String url, HashMap<String, String> params, BeanCallBack<T> callBack, Class<T> clazz) {
        PLog.i("manny", "url=" + url + ",params =" + params);
        // Form variant: params become form fields with empty values dropped, and json is null
        // because the form path does not read it.
        post(POST_TYPE_FROM, url, params, null, callBack, clazz);
    }


    /**
     * Shared POST path for postJson and the form post. The response becomes SUCCESS only for HTTP
     * 200 with a parsed bean whose code is 0. Every other outcome becomes FAIL with an Error whose
     * code is 502 for transport failures and 50 for all the rest.
     */
    public <T extends ExecuteBaseBean> void post(final int type, final String url, HashMap<String, String> formParams, String json, BeanCallBack<T> callBack, final Class<T> clazz) {
        // Handler's no-argument constructor binds to the Looper of the calling thread. That
        // thread, for example the main thread, must have a Looper, and it is the thread that later
        // runs the BeanCallBack methods.
        final HttpHandler httpHandler = new HttpHandler(callBack);
        PLog.i("manny", "url=" + url + ",params =" + json);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                // Returning here means callBack is never invoked, so a caller's loading state must
                // not depend on getting a reply while offline.
                return;
            }
        }
        // The in-memory token wins; preferences are read only when it is null or empty.
        token = ContextApplicationLike.token;
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString("token", "");
            PLog.d("token::" + (TextUtils.isEmpty(token) ? "empty" : "present"));
        }
        // The expiry test runs only until it first passes. Once checkToken is true, later calls
        // skip this block and keep the token whatever its age. An empty token also skips it.
        if (ContextApplicationLike.checkToken == false && !TextUtils.isEmpty(token)) {
            long token_date = SpUtils.getLong("token_date", 0L);
            long cLong = System.currentTimeMillis();
            int expires_in = SpUtils.getInt("expires_in", 0);
            // value is the token's age in milliseconds, and expires_in is in seconds. With
            // token_date 1,000,000, a current time of 4,700,000 and expires_in 3600, the age of
            // 3,700,000 exceeds 3,600,000, so the token is cleared. A missing expires_in reads as
            // 0, so any saved token with a positive age counts as expired.
            long value = cLong - token_date;

            if (value > expires_in * 1000) {
                SpUtils.putString("token", "");
                ContextApplicationLike.token = "";
                PLog.d("token_post失效");
                token = "";
                // The token is wiped in memory and in preferences before AppManagerEvent(1) is
                // posted. This request still goes out afterwards, using the emptied token.
                EventBus.getDefault().post(new AppManagerEvent(1));
            } else {
                ContextApplicationLike.checkToken = true;
            }

        }
        mClient.retryOnConnectionFailure();
        RequestBody requestBody = null;
        if (type == POST_TYPE_FROM) {
            FormBody.Builder formBody = new FormBody.Builder();
            if (formParams != null) {
                Set<String> keys = formParams.keySet();
                if (formParams.size() > 0) {
                    for (String key : keys) {
                        if (TextUtils.isEmpty(formParams.get(key)))
                            continue;
                        formBody.add(key, formParams.get(key));
                    }
                }
            }
            requestBody = formBody.build();
        } else {
            // Any type other than POST_TYPE_FROM lands here, and json becomes the whole body.
            requestBody = RequestBody.create(JSON, json);
        }
        Request request;
        // Authorization is attached only after Constants.loginSucess is set and carries token
        // exactly as stored. Before that, only the no-cache and app headers are sent.
        if (!Constants.loginSucess) {
            request = new Request.Builder().
                    header("Cache-Control", "no-cache").
                    header("app", "true").
                                    url(url)
                    .post(requestBody)
                    .build();
        } else {
            request = new Request.Builder().
                    header("Cache-Control", "no-cache").
                    header("app", "true").
                    header("Authorization", token).
                                    url(url)
                    .post(requestBody)
                    .build();
        }

        //异步调用并设置回调函数
        mClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure, such as no connection or a timeout, becomes FAIL with Error
                // code 502 before any response exists.
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new com.sylavex.topline.Base.Error(502, "网络或服务器异常");
                PLog.e("manny", "url=" + url + ",e =" + e.getMessage());
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full once here. An OkHttp body can be consumed only once, so
                // every branch below reuses responseStr. The full text is then logged for every
                // response.
                String responseStr = response.body().string();
                PLog.i("EXECUTE_POST", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);

                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    // A 200 status does not by itself mean success: the bean's own code must also
                    // be 0. A non-zero code becomes FAIL carrying the bean's msg, or a generic
                    // text when msg is empty.
                    case 200:
                        try {

                            ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(responseStr, clazz);
                            if (baseBean != null) {
                                if (baseBean.getCode() == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = baseBean;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                        msg.obj = new com.sylavex.topline.Base.Error(50, baseBean.getMsg());
                                    } else {
                                        msg.obj = new com.sylavex.topline.Base.Error(50, "未知错误");
                                    }
                                }

                            } else {
                                // A null parse result is reported as a parse error instead of
                                // being thrown.
                                msg.what = FAIL;
                                msg.obj = new com.sylavex.topline.Base.Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            // 解析失败时保留原始响应内容
                            String errorMsg = responseStr;
                            // Fallback used when typed parsing throws: the body is read as plain
                            // JSON. For {"code":1,"msg":"","exception":"E"} the message becomes E.
                            // Any other code, or a non-empty msg, uses msg. If the body is not
                            // JSON or lacks a field that is read, the raw body text is kept.
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int mCode = jsonObject.getInt("code");
                                String msgStr = jsonObject.getString("msg");
                                if (mCode == 1 && TextUtils.isEmpty(msgStr)) {
                                    errorMsg = jsonObject.getString("exception");
                                } else {
                                    errorMsg = msgStr;
                                }
                            } catch (Exception e1) {

                            }
                            msg.what = FAIL;
                            msg.obj = new com.sylavex.topline.Base.Error(50, errorMsg + "");
                        }
                        break;
                    case 404:
                        // 404 uses a fixed message and ignores the body.
                        msg.what = FAIL;
                        msg.obj = new com.sylavex.topline.Base.Error(50, "找不到资源");
                        break;
                    case 500:
                        msg.what = FAIL;
                        try {
                            // For 500, 401 and any other code, the body is still parsed as clazz
                            // so the server's message can be shown. If that throws, including when
                            // the result is null and getMsg is then called on it, a fixed fallback
                            // text is used instead.
                            ExecuteBaseBean responseError = ParseJsonUtils.parseByGson(responseStr, clazz);
                            msg.obj = new com.sylavex.topline.Base.Error(50, responseError.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new com.sylavex.topline.Base.Error(50, "服务器内部错误");
                        }
                        break;
                    // 503 likewise uses a fixed message without reading the body.
                    case 503:
                        msg.what = FAIL;
                        msg.obj = new com.sylavex.topline.Base.Error(50, "服务异常");
                        break;
                    // Besides reporting the failure to the caller, 401 posts AppManagerEvent(1),
                    // the same event the expiry check sends. Unlike get, this branch leaves
                    // Constants.loginSucess unchanged.
                    case 401:
                        msg.what = FAIL;
                        //登录失效，重新登录
                        try {
                            ExecuteBaseBean responseError = ParseJsonUtils.parseByGson(responseStr, clazz);
                            msg.obj = new com.sylavex.topline.Base.Error(50, responseError.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new com.sylavex.topline.Base.Error(50, "登录已失效，请重新登录");
                        }
                        EventBus.getDefault().post(new AppManagerEvent(1));
                        break;
                    // For any other status, such as 403, the message is the parsed msg, or else
                    // the numeric code followed by the unknown-error text.
                    default:
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean responseError = ParseJsonUtils.parseByGson(responseStr, clazz);
                            msg.obj = new com.sylavex.topline.Base.Error(50, responseError.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new com.sylavex.topline.Base.Error(50, code + "未知错误");
                        }
                        break;
                }


                // Posting the message moves the result from the worker thread onto the thread that
                // created httpHandler.
                httpHandler.sendMessage(msg);

            }
        });
    }


    /**
     * get 方式请求  返回T extends ExecuteBaseBean
     *
     * @param url
     * @param callBack
     * @param clazz
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void get(String url, BeanCallBack<T> callBack, final Class<T> clazz) {

        // Same flow as post, but as a GET with no body: the offline check, token lookup and expiry
        // check, the optional Authorization header, then the same status mapping. It differs only
        // in the 401 branch and in how an unexpected status is logged.
        final HttpHandler httpHandler = new HttpHandler(callBack);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        token = ContextApplicationLike.token;
        if (TextUtils.isEmpty(token)) {
            token = SpUtils.getString("token", "");
            PLog.d("token::11" + (TextUtils.isEmpty(token) ? "empty" : "present"));
        }

        if (ContextApplicationLike.checkToken == false && !TextUtils.isEmpty(token)) {
            long token_date = SpUtils.getLong("token_date", 0L);
            long cLong = System.currentTimeMillis();
            int expires_in = SpUtils.getInt("expires_in", 0);
            long value = cLong - token_date;
            PLog.d("token_get失效" + token_date + "cLong::" + cLong + "...expires_in" + expires_in + "----" + value);

            // Same test as in post: the age in milliseconds is compared with expires_in seconds
            // times 1000.
            if (value > expires_in * 1000) {
                SpUtils.putString("token", "");
                ContextApplicationLike.token = "";
                PLog.d("token_get失效");
                token = "";
                EventBus.getDefault().post(new AppManagerEvent(1));
            } else {
                ContextApplicationLike.checkToken = true;
            }
        }
        mClient.retryOnConnectionFailure();
        Request request;
        if (!Constants.loginSucess) {
            request = new Request.Builder().
                            header("Cache-Control", "no-cache").
                            header("app", "true").
                                    url(url).build();
        } else {
            request = new Request.Builder().
                            header("Cache-Control", "no-cache").
                            header("app", "true").
                            header("Authorization", token).
                                    url(url).build();
        }
        //异步调用并设置回调函数
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET", "url=" + url + e.getMessage());
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new com.sylavex.topline.Base.Error(502, "网络或服务器异常");
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("EXECUTE_GET", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200:
                        try {

                            ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(responseStr, clazz);
                            if (baseBean != null) {
                                if (baseBean.getCode() == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = baseBean;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(baseBean.getMsg())) {
                                        msg.obj = new com.sylavex.topline.Base.Error(50, baseBean.getMsg());
                                    } else {
                                        msg.obj = new com.sylavex.topline.Base.Error(50, "未知错误");
                                    }
                                }

                            } else {
                                msg.what = FAIL;
                                msg.obj = new com.sylavex.topline.Base.Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            // 解析失败时保留原始响应内容
                            String errorMsg = responseStr;
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int mCode = jsonObject.getInt("code");
                                String msgStr = jsonObject.getString("msg");
                                if (mCode == 1 && TextUtils.isEmpty(msgStr)) {
                                    errorMsg = jsonObject.getString("exception");
                                } else {
                                    errorMsg = msgStr;
                                }
                            } catch (Exception e1) {

                            }
                            msg.what = FAIL;
                            msg.obj = new com.sylavex.topline.Base.Error(50, errorMsg + "");
                        }
                        break;
                    case 404:
                        msg.what = FAIL;
                        msg.obj = new com.sylavex.topline.Base.Error(50, "找不到资源");
                        break;
                    case 500:
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean responseError = ParseJsonUtils.parseByGson(responseStr, clazz);
                            msg.obj = new com.sylavex.topline.Base.Error(50, responseError.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new com.sylavex.topline.Base.Error(50, "服务器内部错误");
                        }
                        break;
                    case 503:
                        msg.what = FAIL;
                        msg.obj = new com.sylavex.topline.Base.Error(50, "服务异常");
                        break;
                    case 401:
                        msg.what = FAIL;
                        //登录失效，重新登录
                        Constants.loginSucess = false;

                        try {
                            ExecuteBaseBean responseError = ParseJsonUtils.parseByGson(responseStr, clazz);
                            msg.obj = new com.sylavex.topline.Base.Error(50, responseError.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new com.sylavex.topline.Base.Error(50, "登录已失效，请重新登录");
                        }
                        EventBus.getDefault().post(new AppManagerEvent(1));
                        break;
                    default:
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean responseError = ParseJsonUtils.parseByGson(responseStr, clazz);
                            msg.obj = new com.sylavex.topline.Base.Error(50, responseError.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Besides printing the stack trace, this branch writes the parse
                            // failure to the app log together with the url.
                            PLog.e("manny", "url=" + url + ",e =" + Log.getStackTraceString(e));
                            msg.obj = new com.sylavex.topline.Base.Error(50, code + "未知错误");
                        }
                        break;
                }


                httpHandler.sendMessage(msg);
            }
        });
    }

    private <T extends GetBaseBean> void loginAgain(Message msg, final HttpHandler httpHandler, OkHttpClient mClient, final String url, RequestBody requestBody, final Class<T> clazz) {

        String userCode = AESSPUtils.getString(Constants.USERNAME, "");
        String upw = AESSPUtils.getString(Constants.PASSWORD_A, "");
        String crop = AESSPUtils.getString(Constants.GET_COURT_ID, "");

        HashMap<String, String> param = new HashMap<>();
        param.put("userCode", userCode);
        param.put("upw", upw);
        param.put("crop", crop);
        param.put("device", Utils.getDivicesNumbr(AppUtils.getContext()));
        param.put("type", "0");

        if (!TextUtils.isEmpty(userCode) && !TextUtils.isEmpty(crop)) {
            HttpConnectionUtils.login(Constants.LOGIN_USER, param, new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    msg.what = FAIL;
                    msg.obj = new com.sylavex.topline.Base.Error(50, "网络或服务器异常");
                    httpHandler.sendMessage(msg);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String loginResult = response.body().string();
                    PLog.i("manny", "loginAgain  login json =" + loginResult);
                    response.close();
                    try {
                        JSONObject jsonObject = new JSONObject(loginResult);
                        //重新登录后再次请求网络
                        boolean iserror = jsonObject.getBoolean("iserror");
                        if (!iserror) {
                            EventBus.getDefault().post(new ReconnectBean(1001));

                            token = ContextApplicationLike.cookie;
                            if (TextUtils.isEmpty(token)) {
                                token = SpUtils.getString("token", "");
                            }
                            Request request = new Request.Builder().
                                    header("Cache-Control", "no-cache").
                                    header("app", "true").
                                    header("Authorization", token).
                                            url(url)
                                    .post(requestBody)
                                    .build();

                            mClient.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    Message msg = new Message();
                                    msg.what = FAIL;
                                    msg.obj = new com.sylavex.topline.Base.Error(502, "网络或服务器异常");
                                    httpHandler.sendMessage(msg);
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    String responseStr = response.body().string();
                                    PLog.i("manny", "url=" + url + ",loginAgain responseStr =" + responseStr);
                                    Message msg = new Message();
                                    if (gson == null) {
                                        gson = new Gson();
                                    }
                                    try {

                                        GetBaseBean bean = ParseJsonUtils.parseByGson(responseStr, clazz);
                                        if (bean != null && !bean.iserror) {
                                            msg.what = SUCCESS;
                                            msg.obj = bean;
                                            httpHandler.sendMessage(msg);
                                        } else {
                                            msg.what = FAIL;
                                            String errorMsg = "";
                                            if (bean != null) {
                                                errorMsg = "发生错误：" + bean.message;
                                            } else {
                                                errorMsg = "发生错误：";
                                            }
                                            msg.obj = new com.sylavex.topline.Base.Error(50, errorMsg);
                                            httpHandler.sendMessage(msg);
                                        }
                                    } catch (Exception e) {
                                        msg.what = FAIL;
                                        String errorMsg = "";
                                        try {
                                            GetBaseBean bean = ParseJsonUtils.parseByGson(responseStr, GetBaseBean.class);
                                            errorMsg = bean.message;
                                        } catch (Exception e1) {

                                        }

                                        msg.obj = new com.sylavex.topline.Base.Error(50, errorMsg + "");
                                        httpHandler.sendMessage(msg);
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } else {
                            msg.what = FAIL;
                            msg.obj = new com.sylavex.topline.Base.Error(50, jsonObject.getString("message"));
                            httpHandler.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            AppUtils.getContext().startActivity(new Intent(AppUtils.getContext(), NewsLoginAccoutActivity.class));
        }


    }


    /**
     * get 方式请求  返回T extends ExecuteBaseBean
     *
     * @param url
     * @param callBack
     * @param clazz
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void getYQ(String url, String token, BeanCallBack<T> callBack, final Class<T> clazz) {

        // GET that authenticates with the token passed in, sent in a header named token rather
        // than Authorization. It skips the stored-token lookup and expiry check, and it ignores
        // Constants.loginSucess.
        final HttpHandler httpHandler = new HttpHandler(callBack);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        mClient.retryOnConnectionFailure();
        Request request;

        // token must be non-null, because OkHttp's header() rejects a null value.
        request = new Request.Builder().
                        header("Cache-Control", "no-cache").
                        header("app", "true").
                        header("token", token).
                        url(url).build();

        //异步调用并设置回调函数
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET", "url=" + url + e.getMessage());
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new com.sylavex.topline.Base.Error(502, "网络或服务器异常");
                httpHandler.sendMessage(msg);
            }

            // The status code is not checked. Any body that parses to a non-null bean is reported
            // as a success. Otherwise a FAIL message is sent.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("manny", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);

                Message msg = new Message();
                if (gson == null) {
                    gson = new Gson();
                }
                try {

                    // Unlike post and get, this method does not inspect the bean's code field
                    // either, so a body reporting a non-zero code still reaches onSuccess.
                    ExecuteBaseBean baseBean = ParseJsonUtils.parseByGson(responseStr, clazz);
                    if (baseBean != null) {
                        msg.what = SUCCESS;
                        msg.obj = baseBean;
                        httpHandler.sendMessage(msg);
                    } else {
                        msg.what = FAIL;
                        msg.obj = new com.sylavex.topline.Base.Error(50, "数据解析异常");
                        httpHandler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    // A thrown parse error and a null result produce the same FAIL text, so the
                    // caller cannot tell them apart.
                    e.printStackTrace();
                    msg.what = FAIL;
                    msg.obj = new com.sylavex.topline.Base.Error(50, "数据解析异常");
                    httpHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Appends paramsMap as a query string: each entry adds key=value&, then the last character is
     * cut off. For actionUrl x and {"a":"1","b":"2"} this gives x?a=1&b=2, in the map's iteration
     * order. An empty map leaves x?, and trimming removes the ?, which returns x. Keys and values
     * are appended without URL encoding, a null value becomes the text null, and a null map throws
     * NullPointerException.
     */
    public static String createGetRequestUrl(String actionUrl, HashMap<String, String> paramsMap) {
        StringBuilder tempParams = new StringBuilder(actionUrl);
        tempParams.append("?");
        for (String key : paramsMap.keySet()) {

            tempParams.append(key);
            tempParams.append("=");
            tempParams.append(paramsMap.get(key));
            tempParams.append("&");

        }

        return tempParams.substring(0, tempParams.length() - 1);
    }


    /**
     * Delivers one result Message to the BeanCallBack on the Looper of the thread that created it.
     * msg.what picks the callback, and obj is cast without any type check, so a SUCCESS obj must
     * match the callback's T.
     */
    private class HttpHandler<T> extends Handler {

        private BeanCallBack<T> callback;

        public HttpHandler(BeanCallBack<T> callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    callback.onSuccess((T) (msg.obj));
                    break;
                case FAIL:
                    callback.onFail((com.sylavex.topline.Base.Error) (msg.obj));
                    break;
                // Any other what value is dropped without calling the callback.
                default:

                    break;
            }
        }
    }

    ;

    /**
     * Receives downloadFile events on the OkHttp worker thread: progress after each buffer,
     * onComplete with fileName once the length check passes, and fail with a message on error.
     */
    public interface OnProgressListener {

        /**
         * total is -1 when the server sent no length, so any percentage computed from it must
         * check for that first.
         */
        void progress(long total, long sum);

        void onComplete(String filepath);

        void fail(String str);
    }

    /**
     * Collects OkHttp log lines for one exchange and prints them as a single entry when the
     * response ends. Only a line starting with --> POST resets the buffer. Lines from other
     * requests, such as a GET, are appended to whatever is already buffered and printed with the
     * next END line.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求开始
            try {
                if (message.startsWith("--> POST")) {
                    mMessage.setLength(0);
                }
                mMessage.append(message + "\n");
                // 响应结束，打印整条日志
                if (message.startsWith("<-- END HTTP")) {
                    PLog.i("EXECUTE_HTTP", mMessage.toString());

                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
