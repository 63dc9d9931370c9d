/*
 * Started service that downloads one file per start command and stops that start id when the
 * transfer ends. It resolves a writable directory, derives a file name from the URL when none is
 * given, and hands the transfer to HttpExcueWorkUtils. Toasts are posted through a main-looper
 * handler, so they can be raised from whichever thread delivers the callbacks.
 */
package com.sylavex.topline.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;

/**
 * 下载文书（模板或制作好的文书）到 PathHolder.FILE_DOWNLOADWENSHUPATH。
 * 由文书页带 download_url（文件地址）和 download_file（保存的文件名）启动；同一时间只跑一个下载
 * （调用方用 LawUtils.isServiceRunning 判断），完成或失败后提示并停止自己。
 */
public class DownloadWenShuService extends Service {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("download_url");
        String fileName = intent == null ? null : intent.getStringExtra("download_file");
        if (TextUtils.isEmpty(url)) {
            // stopSelf(startId) stops the service only if no later start is pending, so an older
            // request ending does not cancel a newer one.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        if (TextUtils.isEmpty(fileName)) {
            fileName = url.substring(url.lastIndexOf('/') + 1);
        }
        String dir = getDownloadDir();
        final String target = dir + fileName;
        toast("开始下载");
        HttpExcueWorkUtils.downloadFile(url, dir, target, null, new HttpExcueWorkUtils.OnProgressListener() {
            @Override
            public void progress(long total, long sum) {
            }

            @Override
            public void onComplete(String filepath) {
                PLog.d("文书下载完成 " + filepath);
                toast("文书已下载到：" + filepath);
                stopSelf(startId);
            }

            @Override
            public void fail(String str) {
                toast(str);
                stopSelf(startId);
            }
        });
        // NOT_STICKY means that if the process is killed mid-download, the service is not
        // recreated and the download is not resumed.
        return START_NOT_STICKY;
    }

    /**
     * 外部存储不可写时（如未授权）退回到应用自己的文件目录。
     */
    private String getDownloadDir() {
        File dir = new File(PathHolder.FILE_DOWNLOADWENSHUPATH);
        // If the shared directory is missing and cannot be created, it falls back to a wenshu
        // folder under the app's internal files directory.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(getFilesDir(), "wenshu");
            dir.mkdirs();
        }
        // The trailing slash lets callers append the file name directly.
        return dir.getAbsolutePath() + "/";
    }

    private void toast(String msg) {
        mainHandler.post(() -> CustomToast.showToast(msg));
    }
}
