/*
 * Turns download-progress broadcasts into a progress notification and, at 100 percent, launches
 * the package installer. Each broadcast carries "progress" and "title" extras. While
 * UpdateAppUtils.showNotification is set, the notification is posted under one fixed ID, so every
 * update replaces the previous one. At 100 the notification is cancelled. The APK at
 * DownloadAppUtils.downloadUpdateApkFilePath, a static field the downloader sets in the same
 * process, is then opened with an ACTION_VIEW install intent.
 */
package com.sylavex.topline.update.updateapputils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.sylavex.topline.R;

import java.io.File;

public class UpdateAppReceiver extends BroadcastReceiver {
    public static final String PRIMARY_CHANNEL = "default";//通道ID
    public static final String SECONDARY_CHANNEL = "Second";//通道ID
    /**
     * The same ID is used by notify and cancel, so updates replace a single notification and the
     * 100 percent step removes it.
     */
    int notificationId = 0x1235;

    /**
     * 初始化通知
     */
    public static void initNotificationChannel(Context ctx) {
            // Group "a" and channel "1" are created on every call. The Android 8+ builder posts to
            // channel "1", so the channel must exist before notify. Recreating an existing channel
            // keeps the settings the user changed.
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannelGroup group = new NotificationChannelGroup("a", "a");
            nm.createNotificationChannelGroup(group);
            NotificationChannel notificationChannel = new NotificationChannel("1", "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            nm.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, so the install branch below is skipped.
        int percentage = intent.getIntExtra("progress", 0);
        String title = intent.getStringExtra("title");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (UpdateAppUtils.showNotification) {
            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                initNotificationChannel(context);
                Notification.Builder builder = new Notification.Builder(context, "1");
                builder.setContentTitle("正在下载 " + title)
                        .setSmallIcon(R.drawable.logo_icon)
                        .setProgress(100, percentage, false)
                        .setOnlyAlertOnce(true);
                notification = builder.build();
            } else {
                // Below Android 8 no channel exists, so the compat builder is created without one.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                builder.setContentTitle("正在下载 " + title)
                        .setSmallIcon(R.drawable.logo_icon)
                        .setProgress(100, percentage, false);
                notification = builder.build();
            }
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(notificationId, notification);
        }
        if (percentage == 100) {
            if (manager != null) {
                manager.cancel(notificationId);
            }
            // The path stays null until DownloadAppUtils.download assigns it, and then nothing is
            // installed.
            if (DownloadAppUtils.downloadUpdateApkFilePath != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                File file = new File(DownloadAppUtils.downloadUpdateApkFilePath);

                // A content URI from the authority packageName + ".fileprovider" is used with a
                // read grant, so the installer app can open the file.
                if (UpdateAppUtils.needFitAndroidN && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    uri = Uri.fromFile(file);
                    install.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                // NEW_TASK is required because a receiver's context is not an activity.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(install);
            }
        }
    }
}
