// Stand-in for OkGo (com.lzy.okgo): an okhttp3 Interceptor that logs requests and responses with
// java.util.logging at the colour level, in as much detail as the print level asks.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final Logger logger;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("printLevel == null. Use Level.NONE instead.");
        }
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        boolean headers = printLevel == Level.HEADERS || printLevel == Level.BODY;
        boolean body = printLevel == Level.BODY;
        log("--> " + request.method() + ' ' + request.url());
        if (headers) {
            logHeaders(request.headers());
            RequestBody rb = request.body();
            if (body && rb != null && isText(rb.contentType())) {
                Buffer buffer = new Buffer();
                rb.writeTo(buffer);
                log("\t" + buffer.readString(charset(rb.contentType())));
            }
            log("--> END " + request.method());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        log("<-- " + response.code() + ' ' + response.message() + ' ' + response.request().url() + " (" + tookMs + "ms)");
        if (headers) {
            logHeaders(response.headers());
            ResponseBody rb = response.body();
            // Text bodies are logged through peekBody, so at most 1 MiB is shown and the response
            // keeps its unread body, while a non-text body logs nothing. OkGo instead reads the
            // whole text body, rebuilds the response around those bytes, and logs a note that a
            // binary body is omitted.
            if (body && rb != null && isText(rb.contentType())) {
                log("\tbody:" + response.peekBody(1024L * 1024L).string());
            }
            log("<-- END HTTP");
        }
        return response;
    }

    private void logHeaders(Headers h) {
        for (int i = 0, n = h.size(); i < n; i++) {
            log("\t" + h.name(i) + ": " + h.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String sub = type.subtype() == null ? "" : type.subtype().toLowerCase();
        return "text".equals(type.type()) || sub.contains("json") || sub.contains("xml")
                || sub.contains("html") || sub.contains("x-www-form-urlencoded") || sub.contains("plain");
    }

    private static Charset charset(MediaType type) {
        Charset c = type == null ? null : type.charset(UTF8);
        return c == null ? UTF8 : c;
    }
}
