/*
 * Downloads an update APK and reports its progress as broadcasts to UpdateAppReceiver. download
 * builds a file path from the package name, version and current date. It stores that path in a
 * static field and hands the transfer to FileDownloader. The listener turns byte counts into
 * percentages and sends each one, then a final 100. The receiver reads the same static path when
 * it sees 100, so the path is assigned before the transfer starts. downloadForWebView instead
 * passes the URL to an external viewer and reports nothing.
 */
package com.sylavex.topline.update.updateapputils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;

public class DownloadAppUtils {
    public static String downloadUpdateApkFilePath;
    private static final String TAG = DownloadAppUtils.class.getSimpleName();
    public static long downloadUpdateApkId = -1;
    /** 通过系统浏览器打开下载链接 */
    public static void downloadForWebView(Context context, String url) {
        // The URL goes to whichever activity handles ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK is needed
        // because context may not be an activity.
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /** 使用自有的下载服务 */
    public static void download(final Context context, String url, final String versionName) {
        final String packageName = context.getPackageName();
        // Without mounted external storage nothing is downloaded and no broadcast is sent; only a
        // log line is written.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadUpdateApkFilePath = PathHolder.CATCH + File.separator + packageName + "_" + versionName + DateUtil.getSimpleDateToDayTime() + ".apk";
            final String finalVersionName = versionName;
            // setup runs before getImpl so the downloader is initialised with this context.
            FileDownloader.setup(context);
            FileDownloader.getImpl().create(url).setPath(downloadUpdateApkFilePath).setListener(new FileDownloadLargeFileListener() {
                @Override
                protected void pending(BaseDownloadTask baseDownloadTask, long soFarBytes, long totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask baseDownloadTask, long soFarBytes, long totalBytes) {

                    // Example: 2,500,000 of 10,000,000 bytes gives 25. With totalBytes 0 the
                    // double division yields infinity or NaN, which the int cast turns into
                    // Integer.MAX_VALUE or 0.
                    send(context, (int) (soFarBytes * 100d / totalBytes), finalVersionName);
                }

                @Override
                protected void paused(BaseDownloadTask baseDownloadTask, long soFarBytes, long totalBytes) {

                }

                @Override
                protected void completed(BaseDownloadTask baseDownloadTask) {
                    // This explicit 100 makes the receiver cancel the notification and start the
                    // install.
                    send(context, 100, finalVersionName);
                }

                @Override
                protected void error(BaseDownloadTask baseDownloadTask, Throwable e) {
                    // No broadcast is sent on error, so a shown notification stays at its last
                    // percentage.
                    Toast.makeText(context, "下载出错", Toast.LENGTH_SHORT).show();
                }

                @Override
                protected void warn(BaseDownloadTask baseDownloadTask) {

                }
            }).start();
        } else {
            Log.i(TAG, "没有SD卡");
        }
    }

    private static void send(Context context, int percentage, String versionName) {
        Intent intent = new Intent("teprinciple.update");
        intent.putExtra("progress", percentage);
        intent.putExtra("title", versionName);
        // The explicit component lets a manifest-registered receiver get this on Android 8+, where
        // implicit broadcasts are not delivered to such receivers.
        ComponentName componentName = new ComponentName("com.sylavex.topline", "com.sylavex.topline.update.updateapputils.UpdateAppReceiver");
        intent.setComponent(componentName);
        context.sendBroadcast(intent);
    }


}
