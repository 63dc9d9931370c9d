/*
 * Sends HTTP GET and POST requests through one shared OkHttp client and turns each reply into
 * either a parsed ExecuteBaseBean or an Error for a BeanCallBack. The instance methods post,
 * postJson and get enqueue the call. On an OkHttp worker thread they map the HTTP status and the
 * bean's own code to a SUCCESS or FAIL Message. An HttpHandler then runs the callback on the
 * thread that issued the request. The static httpGet skips that mapping and hands the raw OkHttp
 * Callback straight to the client.
 */
package com.sylavex.topline.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.events.AppManagerEvent;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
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
import org.json.JSONObject;

/**
 * Requests built here carry only the Cache-Control and app headers set below, so whatever else the
 * server needs must already be in the url or body.
 */
public class HttpExecuteNotTokenNetUtils {
    /**
     * Built eagerly, so getInstance normally returns this object. The public constructor still
     * allows other instances, and every instance shares the static client below.
     */
    private static HttpExecuteNotTokenNetUtils httpWorkUtils = new HttpExecuteNotTokenNetUtils();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Built lazily by whichever of httpGet, post or get runs first, and then reused by all of
     * them. If httpGet runs first, the client has a 20 s connect timeout and no logging
     * interceptor. If post or get runs first, it gets a 30 s connect timeout plus the interceptor.
     * The read timeout is 30 s either way.
     */
    private static OkHttpClient mClient;
    private static Gson         gson;

    /**
     * Values for Message.what that HttpHandler.handleMessage switches on; a message with any other
     * value reaches no callback.
     */
    private static final int SUCCESS = 1;
    private static final int FAIL    = 2;

    /**
     * Chooses how post(int, ...) builds the body: POST_TYPE_FROM makes a form body from the map,
     * and any other value sends the json string.
     */
    private static final int POST_TYPE_JSON = 1;// json数据类型
    private static final int POST_TYPE_FROM = 2;///普通 参数类型


    public static HttpExecuteNotTokenNetUtils getInstance() {
        if (httpWorkUtils == null) {
            httpWorkUtils = new HttpExecuteNotTokenNetUtils();
        }
        return httpWorkUtils;
    }

    public HttpExecuteNotTokenNetUtils() {
    }

    /**
     * GET请求
     *
     * @param url
     * @param callback
     */
    public static void httpGet(String url, Callback callback) {
        // The Callback is called on an OkHttp worker thread with the raw Response; no status or
        // bean-code mapping happens on this path.
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        // When the context is known and the network is down, the method shows a toast and returns
        // without calling the callback, so the caller gets neither success nor failure. When the
        // context is null, the check is skipped and the request is tried anyway.
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }

        mClient.retryOnConnectionFailure();
        Request request = new Request.Builder().header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url)
                .build();
        // enqueue returns at once; the response arrives asynchronously.
        mClient.newCall(request).enqueue(callback);
    }

    /**
     * json数据类型请求数据
     *
     * @param url
     * @param json
     * @param callBack
     * @param classOfT
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void postJson(String url, String json, BeanCallBack<T> callBack, Class<T> classOfT) {
        PLog.d("manny", "url=" + url + ",json=" + json);
        // The form map is null here; post(int, ...) ignores it for JSON requests.
        post(POST_TYPE_JSON, url, null, json, callBack, classOfT);
    }

    /**
     * 普通表单类型请求数据
     *
     * @param url
     * @param param
     * @param callBack
     * @param classOfT
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void post(String url, HashMap<String, String> param, BeanCallBack<T> callBack, Class<T> classOfT) {
        PLog.i("manny", "url=" + url + ",params =" + param);
        // The json string is null here; the form branch never reads it.
        post(POST_TYPE_FROM, url, param, null, callBack, classOfT);
    }

    /**
     * post 请求 服务器数据
     *
     * @param postType   请求类型，POST_TYPE_JSON 或 POST_TYPE_FROM
     * @param url        请求的url
     * @param paramFrom  普通的参数请求
     * @param json       请求的json 字符串
     * @param callBack   请求后 反馈结果
     * @param classOfT   T类型
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void post(int postType, final String url, final HashMap<String, String> paramFrom, String json, BeanCallBack<T> callBack, final Class<T> classOfT) {
        // Created on the calling thread, so that thread must have a Looper, as Android's
        // no-argument Handler constructor requires. The callback later runs on that thread.
        final HttpHandler<T>  httpHandler = new HttpHandler<T>(callBack);
        PLog.i("manny", "url=" + url + ",params =" + json);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.NONE))
                    .build();
        }
        // Same offline rule as httpGet: toast and return, and callBack is never called.
        if (ContextApplicationLike.mContext != null) {
            if (!NetWorkUtils.checkEnable(ContextApplicationLike.mContext)) {
                AvToast.makeText(ContextApplicationLike.mContext, "网络无连接");
                return;
            }
        }
        mClient.retryOnConnectionFailure();
        RequestBody body;
        // Example: {a="1", b="", c=null} becomes the form body a=1. A null or empty map gives an
        // empty form body.
        if (postType == POST_TYPE_FROM) {
            FormBody.Builder builderFrom = new FormBody.Builder();

            if (paramFrom != null) {
                Set<String> keys = paramFrom.keySet();
                if (paramFrom.size() > 0) {
                    for (String key : keys) {
                        // Null or empty values are skipped rather than sent as empty fields.
                        if (TextUtils.isEmpty(paramFrom.get(key))) {
                            continue;
                        }
                        builderFrom.add(key, paramFrom.get(key));
                    }
                }
            }
            body = builderFrom.build();
        } else {
            body = RequestBody.create(JSON, json);
        }
        Request request = new Request.Builder().header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url)
                .post(body)
                .build();
        // Both overrides run on an OkHttp worker thread. They only build a Message, and
        // httpHandler moves it back to the caller's thread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.what = FAIL;
                // 502 marks only transport failures, where no response arrived. Every failure
                // built from a response uses 50.
                msg.obj = new Error(502, "网络或服务器异常");
                PLog.e("manny", "url=" + url + ",e =" + e.getMessage());
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // string() reads the whole body in one go; every branch below works from this
                // copy.
                String responseStr = response.body().string();
                PLog.i("EXECUTE_POST", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200://请求ok
                        try{
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            if (tBaseBean != null) {
                                // Success needs both HTTP 200 and a bean whose own code is 0. A
                                // 200 reply carrying any other code becomes a failure that uses
                                // the bean's msg when it has one.
                                if (tBaseBean.getCode() == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = tBaseBean;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(tBaseBean.getMsg())) {
                                        msg.obj = new Error(50, tBaseBean.getMsg());
                                    } else {
                                        msg.obj = new Error(50, "未知错误");
                                    }
                                }
                            } else {
                                msg.what = FAIL;
                                msg.obj = new Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            // Runs when Gson parsing throws. It reads the body as a plain JSON
                            // object instead. Example: {"code":1,"msg":"","exception":"boom"}
                            // yields Error(50, "boom"). If this parsing fails too, responseStr
                            // keeps the raw body and that becomes the error text.
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int code1 = jsonObject.getInt("code");
                                String msg1 = jsonObject.getString("msg");
                                if (code1 == 1 && TextUtils.isEmpty(msg1)) {
                                    msg1 = jsonObject.getString("exception");
                                }
                                responseStr = msg1;
                            } catch (Exception e2) {
                            }
                            msg.what = FAIL;
                            msg.obj = new Error(50, "" + responseStr);
                        }
                        break;
                    case 503://服务异常
                        msg.what = FAIL;
                        msg.obj = new Error(50, "服务异常");
                        break;
                    case 404://找不到
                        msg.what = FAIL;
                        msg.obj = new Error(50, "找不到资源");
                        break;
                    case 500://服务器内部错误
                        msg.what = FAIL;
                        try {
                            // If parsing returns null, tBaseBean.getMsg() throws and lands in this
                            // catch, so the fixed text is used.
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            msg.obj = new Error(50, tBaseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "服务器内部错误");
                        }

                        break;
                    case 401://登录已失效
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            msg.obj = new Error(50, tBaseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "登录已失效，请重新登录");
                        }
                        // Posted before httpHandler gets the failure message, so EventBus
                        // subscribers may react before the caller's onFail runs.
                        EventBus.getDefault().post(new AppManagerEvent(1));
                        break;
                    default:
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            msg.obj = new Error(50, tBaseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Example: a 403 with a body that is not JSON gives the text
                            // "403未知错误".
                            msg.obj = new Error(50, code + "未知错误");
                        }
                        break;
                }
                httpHandler.sendMessage(msg);
            }


        });

    }


    /**
     * get 请求 服务器数据
     *
     * @param url      请求的url
     * @param callBack 请求后 反馈结果
     * @param classOfT T类型
     * @param <T>
     */
    public <T extends ExecuteBaseBean> void get(final String url, BeanCallBack<T> callBack,final Class<T> classOfT) {
        // Same flow as post(int, ...) apart from sending a bodiless GET. Its 401 branch differs,
        // and its default branch also logs the stack trace.
        final HttpHandler<T>   httpHandler = new HttpHandler<T>(callBack);
        if (mClient == null) {
            mClient = new OkHttpClient.Builder().connectTimeout(30000, TimeUnit.MILLISECONDS)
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
        Request request = new Request.Builder().header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                PLog.i("EXECUTE_GET", "url=" + url + e.getMessage());
                Message msg = new Message();
                msg.what = FAIL;
                msg.obj = new Error(502, "网络或服务器异常");
                httpHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                PLog.i("EXECUTE_GET", "url=" + url + ",response,code= " + response.code() + ",responseStr =" + responseStr);
                int code = response.code();
                Message msg = new Message();
                switch (code) {
                    case 200://请求ok
                        try{
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            if (tBaseBean != null) {
                                if (tBaseBean.getCode() == 0) {
                                    msg.what = SUCCESS;
                                    msg.obj = tBaseBean;
                                } else {
                                    msg.what = FAIL;
                                    if (!TextUtils.isEmpty(tBaseBean.getMsg())) {
                                        msg.obj = new Error(50, tBaseBean.getMsg());
                                    } else {
                                        msg.obj = new Error(50, "未知错误");
                                    }
                                }
                            } else {
                                msg.what = FAIL;
                                msg.obj = new Error(50, "数据解析异常");
                            }
                        } catch (Exception e) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseStr);
                                int code1 = jsonObject.getInt("code");
                                String msg1 = jsonObject.getString("msg");
                                if (code1 == 1 && TextUtils.isEmpty(msg1)) {
                                    msg1 = jsonObject.getString("exception");
                                }
                                responseStr = msg1;
                            } catch (Exception e2) {
                            }
                            msg.what = FAIL;
                            msg.obj = new Error(50, "" + responseStr);
                        }
                        break;
                    case 503://服务异常
                        msg.what = FAIL;
                        msg.obj = new Error(50, "服务异常");
                        break;
                    case 404://找不到
                        msg.what = FAIL;
                        msg.obj = new Error(50, "找不到资源");
                        break;
                    case 500://服务器内部错误
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            msg.obj = new Error(50, tBaseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "服务器内部错误");
                        }
                        break;
                    case 401://登录已失效
                        msg.what = FAIL;
                       // Only this GET path clears the login flag on 401; the POST path's 401
                       // branch leaves it as it is.
                       Constants.loginSucess = false;
                        try {
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            msg.obj = new Error(50, tBaseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            msg.obj = new Error(50, "登录已失效，请重新登录");
                        }
                        EventBus.getDefault().post(new AppManagerEvent(1));
                        break;
                    default:
                        msg.what = FAIL;
                        try {
                            ExecuteBaseBean tBaseBean = ParseJsonUtils.parseByGson(responseStr, classOfT);
                            msg.obj = new Error(50, tBaseBean.getMsg());
                        } catch (Exception e) {
                            e.printStackTrace();
                            PLog.e("manny", "url=" + url+ ",e =" + Log.getStackTraceString(e));
                            msg.obj = new Error(50, code + "未知错误");
                        }
                        break;
                }
                httpHandler.sendMessage(msg);
            }


        });
    }

    //handler 传递数据
    private class HttpHandler<T> extends Handler {
        /**
         * Held until handleMessage runs; it must be non-null, because handleMessage calls it
         * without a check.
         */
        private BeanCallBack<T> callback;

        public HttpHandler(BeanCallBack<T> callBack) {
            this.callback = callBack;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SUCCESS:
                    callback.onSuccess((T) msg.obj);
                    break;
                case FAIL:
                    callback.onFail((Error) msg.obj);
                    break;
            }
        }
    }

    /**
     * Joins the interceptor's lines for one exchange into a single log entry. It holds state
     * across calls in mMessage, and a new client is not created per request, so all logged
     * requests share one buffer.
     */
    public static class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            try {
                // A line starting with "--> POST" clears the buffer. Every line is then appended,
                // and the line starting with "<-- END HTTP" flushes the whole block. Example: the
                // lines "--> POST u", "body" and "<-- END HTTP" are logged together as one
                // three-line entry.
                if (message.startsWith("--> POST")) {
                    mMessage.setLength(0);
                }
                mMessage.append(message + "\n");
                if (message.startsWith("<-- END HTTP")) {
                    PLog.i("EXECUTE_HTTP", mMessage.toString());
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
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
     * Reports a finished operation's result text, progress as a count out of max, or a failure
     * message.
     */
    public interface OnProgressListener {
        void onComplete(String result);

        void progress(long progress, long max);

        void fail(String error);
    }


}
