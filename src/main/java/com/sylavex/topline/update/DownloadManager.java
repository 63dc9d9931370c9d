/*
 * Downloads one URL on OkHttp's background threads, streaming into fileName.tmp and renaming it
 * onto fileName only after the whole body is written. The rename means the target path is not
 * touched until the download is complete. Every outcome is posted to the main looper: onException
 * for a malformed URL or a network, write or rename error, and onFailed for a non-2xx reply or a
 * missing body. onProgress is posted when the integer percentage changes, and onSuccess after the
 * rename. onPaused and onCanceled are not called anywhere here.
 */
package com.sylavex.topline.update;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 单文件下载：把 url 下载到 dir/fileName（目录不存在时创建），先写 .tmp，完成后改名，
 * 失败时删掉不完整的文件。进度按整百分比变化时回调，回调都在主线程。
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    /**
     * One client is shared by all downloads, with 20 s to connect and 60 s allowed between reads.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void startDownload(String url, String dir, String fileName, final OnDownloadListener listener) {
        final File target = new File(dir, fileName);
        final File temp = new File(dir, fileName + ".tmp");
        Request request;
        try {
            // Request.Builder.url throws on a malformed URL. That is reported as onException on
            // the main thread rather than thrown to the caller.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            post(listener::onException);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(listener::onException);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx reply counts as failure, and the response is closed to free its
                // connection.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    post(listener::onFailed);
                    return;
                }
                // contentLength is -1 when the server sends no length; then no progress is posted,
                // only the final outcome.
                long total = body.contentLength();
                long done = 0;
                int lastProgress = -1;
                try (InputStream in = body.byteStream()) {
                    if (temp.getParentFile() != null) {
                        temp.getParentFile().mkdirs();
                    }
                    try (FileOutputStream out = new FileOutputStream(temp)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Uses long arithmetic, so large files don't overflow. For example
                                // 4,096 of 1,000,000 bytes gives 0. Posting only on change caps
                                // progress callbacks at 101.
                                final int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    post(() -> listener.onProgress(progress));
                                }
                            }
                        }
                    }
                    // The old target is removed first because renameTo's behaviour with an
                    // existing destination depends on the platform.
                    if (target.exists()) {
                        target.delete();
                    }
                    // A failed rename is raised as IOException so it takes the same path as other
                    // errors: temp deleted, onException.
                    if (!temp.renameTo(target)) {
                        throw new IOException("rename failed");
                    }
                    post(listener::onSuccess);
                } catch (Exception e) {
                    temp.delete();
                    post(listener::onException);
                } finally {
                    // Closing here frees the connection on every path after a successful reply.
                    response.close();
                }
            }
        });
    }

    private void post(Runnable r) {
        handler.post(r);
    }
}
