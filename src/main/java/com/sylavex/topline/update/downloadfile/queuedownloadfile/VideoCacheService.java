/*
 * Android service that exposes the shared DownloadUtil queue to bound clients through
 * BindVideoCache, whose methods forward to the service's own methods and from there to the queue.
 * Starting a download also starts a check on the main thread that re-posts itself every six
 * seconds while the queue has entries and stops once it is empty.
 */
package com.sylavex.topline.update.downloadfile.queuedownloadfile;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * 下载视频服务
 */
public class VideoCacheService extends Service {
    /**
     * Singleton queue obtained in onCreate; the forwarding methods depend on it being set first.
     */
    private DownloadUtil init;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, and every one of them reaches the same singleton queue.
        return new BindVideoCache();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init = DownloadUtil.init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public class BindVideoCache extends Binder {

        public void mOneLoad(String url, long sTime, String fileName, int state, String album_id, long fileSize, String fileLength, String preview_url) {
            oneLoad(url, sTime, fileName, state, album_id, fileSize, fileLength, preview_url);
        }

        public void mLoad(long where, String path, String downloadUrl, OnDownloadListener onDownloadListener) {
            load(where, path, downloadUrl, onDownloadListener);
        }

        public void mCancel(String downloadUrl) {
            cancel(downloadUrl);
        }

        public void mCancelAll() {
            cancelAll();
        }

        public boolean mIsHave(String downloadUrl) {
            return isHave(downloadUrl);
        }

        public void mSetListener(String downloadUrl, OnDownloadListener onDownloadListener) {
            setListener(downloadUrl, onDownloadListener);
        }

        public void mStartDownLoad(long where, String path, String downloadUrl, OnDownloadListener onDownloadListener) {
            startDownLoad(where, path, downloadUrl, onDownloadListener);
        }

        public boolean mIsRun(String downloadUrl) {
            return isRun(downloadUrl);
        }

        public void mStartAll() {
            startAll();
        }

        public boolean isVideoCacheOrCacheing(String url){
            return false;
        }
    }

    public void oneLoad(String tag,long sTime, String fileName, int state, String album_id, long fileSize, String fileLength, String preview_url) {}
    /**
     * Uses startDownLoad, so the entry goes to the head of the queue and interrupts the running
     * download instead of waiting its turn.
     */
    public void load(long where, String path, String downloadUrl, OnDownloadListener onDownloadListener) {
        init.startDownLoad(where, path, downloadUrl, onDownloadListener);
        // isCheck keeps a single check chain alive: it is set before the first message so later
        // downloads do not post another one.
        if (!isCheck) {
            isCheck = true;
            handler.sendEmptyMessage(0);
        }
    }

    public void cancel(String downloadUrl) {
        init.cancelDownload(downloadUrl);
    }

    public void cancelAll() {
        init.cancelAllDownload();
    }

    public boolean isHave(String downloadUrl) {
        return init.isHave(downloadUrl);
    }

    public void setListener(String downloadUrl, OnDownloadListener onDownloadListener) {
        init.setListener(downloadUrl, onDownloadListener);
    }

    public void startDownLoad(long where, String path, String downloadUrl, OnDownloadListener onDownloadListener) {
        init.startDownLoad(where, path, downloadUrl, onDownloadListener);
        if (!isCheck) {
            isCheck = true;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Runs on the main looper; while the queue has entries it re-posts itself after 6 * 1000 ms,
     * and once the queue is empty it clears isCheck so the next download starts a new check.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (!init.isHave()) {
                isCheck = false;
            } else {
                handler.sendEmptyMessageDelayed(0, 6 * 1000);
            }
        }
    };

    private boolean isCheck = false;

    public boolean isRun(String downloadUrl) {
        return init.isRun(downloadUrl);
    }

    public void startAll() {
    }
}
