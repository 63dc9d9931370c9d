/*
 * Runs one app-package download per intent on the IntentService worker thread. It validates the
 * extras, joins HOST_DWON with the relative URL, starts an asynchronous HttpConnectionUtils
 * download, and blocks on a latch until fail or onComplete fires. Progress and outcome go out as
 * DownloadInfo events. When down_show is false, the same percentages are also broadcast to
 * UpdateAppReceiver. The target path is written to DownloadAppUtils.downloadUpdateApkFilePath
 * before the transfer begins.
 */
package com.sylavex.topline.services;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

import com.sylavex.topline.newwork.DownloadInfo;
import com.sylavex.topline.update.updateapputils.DownloadAppUtils;
import com.sylavex.topline.update.updateapputils.UpdateAppReceiver;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.CountDownLatch;

/**
 * 下载新版本安装包（PersonalInfoFragment.startUpload）。地址为 Constants.HOST_DWON + download_url，
 * 文件存到 PathHolder.CATCH/download_file。进度与结果以 DownloadInfo 事件发出；
 * down_show 为 false（后台下载）时进度改由 UpdateAppReceiver 以通知显示，下载完成后由它安装。
 */
public class DownloadIntentService extends IntentService {
    private static final String TAG = "DownloadIntentService";
    /**
     * Suppresses repeated events for an unchanged percentage; as an instance field, it belongs to
     * the service object rather than to a single intent.
     */
    private int lastProgress = -1;

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        String downloadUrl = intent.getStringExtra("download_url");
        String fileName = intent.getStringExtra("download_file");
        // The notification title is download_id as a decimal string; a missing id gives "0".
        final String title = String.valueOf(intent.getIntExtra("download_id", 0));
        final boolean isShow = intent.getBooleanExtra("down_show", true);
        // A missing URL or file name is reported exactly like a network failure: progress 0, the
        // cancel flag set and no path.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(fileName)) {
            EventBus.getDefault().post(new DownloadInfo(0, true, false, null));
            return;
        }
        String host = Constants.HOST_DWON == null ? "" : Constants.HOST_DWON;
        // Avoids a double slash: a host ending in "/" plus "/app.apk" joins with a single slash.
        if (host.endsWith("/") && downloadUrl.startsWith("/")) {
            host = host.substring(0, host.length() - 1);
        }
        final String url = host + downloadUrl;
        final String savePath = PathHolder.CATCH + fileName;
        DownloadAppUtils.downloadUpdateApkFilePath = savePath;
        // The latch keeps onHandleIntent waiting for the callback; otherwise the next queued
        // intent, or the service stopping itself, could start while this transfer is still
        // running.
        final CountDownLatch latch = new CountDownLatch(1);
        PLog.i(TAG, "download " + url);
        HttpConnectionUtils.downloadFile(url, PathHolder.CATCH, savePath, null, new HttpConnectionUtils.OnProgressListener() {
            @Override
            public void progress(long total, long now) {
                // Integer percent, e.g. 512 of 2048 bytes gives 25. Values reaching 100 are
                // skipped here, so progress events stop at 99 and 100 comes only from onComplete.
                int p = (int) (now * 100 / total);
                if (p != lastProgress && p < 100) {
                    lastProgress = p;
                    EventBus.getDefault().post(new DownloadInfo(p, false, false, savePath));
                    if (!isShow) {
                        notifyReceiver(p, title);
                    }
                }
            }

            @Override
            public void fail(String msg) {
                PLog.i(TAG, "download fail " + msg);
                EventBus.getDefault().post(new DownloadInfo(0, true, false, null));
                latch.countDown();
            }

            @Override
            public void onComplete(String filePath) {
                // In foreground mode, a progress event at 100 is followed by a separate install
                // event; in background mode only the first is posted and the receiver is told 100.
                EventBus.getDefault().post(new DownloadInfo(100, false, false, filePath));
                if (isShow) {
                    EventBus.getDefault().post(new DownloadInfo(100, false, true, filePath));
                } else {
                    notifyReceiver(100, title);
                }
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the worker thread still sees the interruption.
            Thread.currentThread().interrupt();
        }
    }

    /** 与 DownloadAppUtils 相同的广播："teprinciple.update"，显式指向本应用的 UpdateAppReceiver */
    private void notifyReceiver(int percentage, String title) {
        Intent intent = new Intent("teprinciple.update");
        intent.putExtra("progress", percentage);
        intent.putExtra("title", title);
        // The explicit component addresses UpdateAppReceiver in this package directly, since
        // implicit broadcasts no longer reach manifest-declared receivers on recent Android
        // versions.
        intent.setComponent(new ComponentName(getPackageName(), UpdateAppReceiver.class.getName()));
        sendBroadcast(intent);
    }
}
