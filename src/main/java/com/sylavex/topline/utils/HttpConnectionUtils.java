/*
 * Sends form requests and file downloads through one lazily built OkHttpClient. Each call builds a
 * Request and passes it to enqueue, which fails at once when the device reports no network.
 * Results go to the caller's Callback or OnProgressListener. login saves the session cookie in
 * memory and in SpUtils, and post and downloadFile read it back through cookie(), so they carry a
 * session only after a login has stored one.
 */
package com.sylavex.topline.utils;

import android.text.TextUtils;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.update.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 直接回调 okhttp3.Callback 的表单请求（登录、无 Bean 解析的接口）和文件下载。
 * 回调在 OkHttp 的线程上，界面操作由调用方切回主线程。
 * 没有网络时不发请求，直接以 IOException("网络无连接") 回调 onFailure。
 */
public class HttpConnectionUtils {

    /**
     * Created on the first call to the synchronized client() and then shared by every request.
     */
    private static OkHttpClient mClient;

    private static synchronized OkHttpClient client() {
        if (mClient == null) {
            // The 20 s connect and 30 s read timeouts apply to every request, downloads included;
            // a read that waits longer than 30 s fails the call.
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mClient;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // 空值不上送
                if (TextUtils.isEmpty(e.getValue())) continue;
                builder.add(e.getKey(), e.getValue());
            }
        }
        return builder.build();
    }

    private static boolean offline() {
        // With no application context the check is skipped and the request is sent anyway; a null
        // params map in form() likewise just gives an empty body.
        return ContextApplicationLike.mContext != null && !NetWorkUtils.checkEnable(ContextApplicationLike.mContext);
    }

    private static void enqueue(Request request, Callback callback) {
        Call call = client().newCall(request);
        if (offline()) {
            // Here onFailure runs straight away on the caller's thread, not on an OkHttp thread,
            // and the call is never executed.
            callback.onFailure(call, new IOException("网络无连接"));
            return;
        }
        call.enqueue(callback);
    }

    private static String cookie() {
        // The in-memory value is used first, and the stored one only when it is empty; the result
        // is never null.
        String cookie = ContextApplicationLike.cookie;
        if (TextUtils.isEmpty(cookie)) {
            cookie = SpUtils.getString("cookie", "");
        }
        return cookie == null ? "" : cookie;
    }

    /**
     * 办案端登录（表单）。响应带 jeesite.session.id 的 Set-Cookie 时，把 "name=value" 存到
     * ContextApplicationLike.cookie 和 SpUtils "cookie"，之后的请求都带上它；
     * 无论有没有会话 Cookie 都回调一次 onResponse，由调用方看 iserror。
     */
    public static void login(String url, Map<String, String> params, final Callback callback) {
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url)
                .post(form(params))
                .build();
        enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the first Set-Cookie header that contains the session id is kept, and
                // split(";")[0] keeps just its name=value part, so "sid=abc; Path=/" becomes
                // "sid=abc".
                List<String> cookies = response.headers("Set-Cookie");
                for (String s : cookies) {
                    if (!TextUtils.isEmpty(s) && s.contains("jeesite.session.id")) {
                        String value = s.split(";")[0];
                        SpUtils.putString("cookie", value);
                        ContextApplicationLike.cookie = value;
                        break;
                    }
                }
                // The response is passed on unread and unclosed, so the caller's callback must
                // read or close it.
                callback.onResponse(call, response);
            }
        });
    }

    /**
     * 公众端（执行）登录（表单，不带会话）。返回的 token 由调用方保存。
     */
    public static void loginExcute(String url, Map<String, String> params, Callback callback) {
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .url(url)
                .post(form(params))
                .build();
        enqueue(request, callback);
    }

    /**
     * 带会话 Cookie 的表单 POST，响应原样交给 callback。
     */
    public static void post(String url, Map<String, String> params, Callback callback) {
        // cookie() may be empty, and then the Cookie header goes out with an empty value; as with
        // login, the callback owns the response.
        Request request = new Request.Builder()
                .header("Cache-Control", "no-cache")
                .header("app", "true")
                .header("Cookie", cookie())
                .url(url)
                .post(form(params))
                .build();
        enqueue(request, callback);
    }

    /**
     * 下载 url 到 filePath（dir 不存在时创建）。params 为空时 GET，否则表单 POST。
     * 只有知道总大小时才回调 progress（total 大于 0）；完成回调 onComplete(filePath)，
     * 失败（网络、非 2xx、写文件出错）回调 fail(提示) 并删掉不完整的文件。
     */
    public static void downloadFile(String url, String dir, final String filePath, Map<String, String> params,
                                    final OnProgressListener listener) {
        if (!TextUtils.isEmpty(dir)) {
            // The mkdirs result is ignored; if the folder cannot be made, opening the file below
            // fails and reports through fail.
            new File(dir).mkdirs();
        }
        Request.Builder builder = new Request.Builder().url(url).header("Cookie", cookie());
        // Only null keeps the request a GET; an empty map still sends a POST with an empty form.
        if (params != null) {
            builder.post(form(params));
        }
        enqueue(builder.build(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.fail("下载失败，请检查网络");
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(filePath);
                ResponseBody body = response.body();
                // A non-2xx status or a missing body reports the status code, for example
                // "下载失败(404)", before any file is created.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.fail("下载失败(" + response.code() + ")");
                    return;
                }
                // contentLength is -1 when the server sends no length, which is why progress is
                // skipped then. For example, a 16384-byte body read in two 8192-byte chunks
                // reports (16384, 8192) and then (16384, 16384).
                long total = body.contentLength();
                long now = 0;
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        now += n;
                        if (total > 0) {
                            listener.progress(total, now);
                        }
                    }
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    closeQuietly(in, out);
                    response.close();
                    // Any exception, including one thrown by the listener's progress, closes both
                    // streams and the response and removes the partial file before fail is
                    // reported.
                    file.delete();
                    listener.fail("下载失败");
                    return;
                }
                // The streams are closed before onComplete, so the whole file is on disk when the
                // listener sees it.
                closeQuietly(in, out);
                response.close();
                listener.onComplete(filePath);
            }
        });
    }

    private static void closeQuietly(InputStream in, FileOutputStream out) {
        // Each stream is closed in its own try, so a failure closing the input still lets the
        // output close.
        try {
            if (in != null) in.close();
        } catch (IOException ignored) {
        }
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 下载进度回调（在下载线程上）。
     */
    public interface OnProgressListener {
        /**
         * progress runs once per chunk read. Each download ends in exactly one call to fail or
         * onComplete.
         */
        void progress(long total, long now);

        void fail(String msg);

        void onComplete(String filePath);
    }
}
