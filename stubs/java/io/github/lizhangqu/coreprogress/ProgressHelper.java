// Stand-in for coreprogress (io.github.lizhangqu.coreprogress): wraps an okhttp3 ResponseBody so that
// reading it reports start, progress (at most every 100 ms, and at the end) and finish to a
// ProgressUIListener on the main thread.
package io.github.lizhangqu.coreprogress;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class ProgressHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static ResponseBody withProgress(final ResponseBody body, final ProgressUIListener listener) {
        if (body == null || listener == null) {
            return body;
        }
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            private final long total = body.contentLength();
            private long read;
            private long startTime;
            private long lastReport;
            private boolean started;
            private boolean finished;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                if (!started) {
                    started = true;
                    startTime = System.currentTimeMillis();
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressStart(total);
                        }
                    });
                }
                long n = super.read(sink, byteCount);
                if (n > 0) {
                    read += n;
                }
                long now = System.currentTimeMillis();
                boolean end = n == -1 || (total > 0 && read >= total);
                if (end || now - lastReport >= 100) {
                    lastReport = now;
                    final long done = read;
                    final float percent = total > 0 ? done * 1f / total : (end ? 1f : 0f);
                    final float speed = done * 1f / Math.max(1, now - startTime);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressChanged(done, total, percent, speed);
                        }
                    });
                }
                if (end && !finished) {
                    finished = true;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onUIProgressFinish();
                        }
                    });
                }
                return n;
            }
        });
        return new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        };
    }
}
