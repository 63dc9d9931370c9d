/*
 * Downloads one URL on OkHttp's background thread into the .tmp sibling and renames it only once
 * the stream ends. The constructor starts the call at once, so the Listener must be ready before
 * construction. Success and failure go through finish, which checks cancellation before posting
 * and again on the main thread.
 */
package com.sylavex.topline.update.downloadfile;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载队列（DownLoadTaskManager、DownLoadWenShuTaskManager）共用的一次传输：url 取到 target + ".tmp"，
 * 读完后改名为 target。进度、成功、失败都回到主线程；cancel() 之后不再报成功或失败。
 */
public class FileFetch {
    public interface Listener {
        /** 在下载线程上读：为 true 时停止读取，不报成功也不报失败（行留在队列里）。 */
        boolean paused();

        void progress(long total, long done, int percent);

        void success();

        void failed();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Call call;
    private final File tmp;

    public FileFetch(String url, final File target, final Listener l) {
        tmp = new File(target.getPath() + ".tmp");
        call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                finish(l, false);
            }

            @Override
            public void onResponse(Call c, Response r) {
                // n holds the last read count; it ends at -1 only when the stream was read to its
                // end, which tells completion apart from a pause or cancel.
                int n = 0, last = -1;
                try (Response res = r) {
                    if (!res.isSuccessful()) throw new IOException("HTTP " + res.code());
                    long total = res.body().contentLength(), done = 0;
                    try (InputStream in = res.body().byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        while (!call.isCanceled() && !l.paused() && (n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            final long d = done;
                            // With a known length, 8192 of 20000 bytes gives 40; an unknown length
                            // (-1) gives 0 every time.
                            final int p = total > 0 ? (int) (done * 100 / total) : 0;
                            // Posts only when the percentage changes, so at most 101 updates are
                            // sent.
                            if (p != last) main.post(() -> l.progress(total, d, p));
                            last = p;
                        }
                    }
                    if (n != -1) return; // 暂停或取消：行留在队列里
                    // renameTo returns false rather than throwing, so this throw routes the
                    // failure into the catch below.
                    if (!tmp.renameTo(target)) throw new IOException("rename " + tmp);
                    finish(l, true);
                } catch (Exception e) {
                    // cancel() deletes the .tmp itself and expects no callback, so the catch
                    // returns quietly.
                    if (call.isCanceled()) return;
                    tmp.delete();
                    finish(l, false);
                }
            }
        });
    }

    private void finish(final Listener l, final boolean ok) {
        if (call.isCanceled()) return;
        main.post(() -> {
            if (call.isCanceled()) return;
            if (ok) l.success();
            else l.failed();
        });
    }

    /** 停止传输，删去未读完的 .tmp。 */
    public void cancel() {
        call.cancel();
        tmp.delete();
    }
}
