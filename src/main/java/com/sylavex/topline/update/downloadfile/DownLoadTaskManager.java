/*
 * Runs a background queue that downloads pending DownKeepFileBean rows one at a time, oldest
 * first, behind a custom progress notification. startTask loads the rows whose isDowned is false,
 * starts the first through download and fetch, and registers a receiver for taps on the
 * notification. When a fetch succeeds, the row is marked and startTask runs again, until no row
 * remains and checkFinish ends the task. The status field is shared by invoke, the receiver and
 * the fetch listener: PAUSE makes paused() true, and a success counts only while status is
 * DOWNLOADING.
 */
package com.sylavex.topline.update.downloadfile;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.R;
import com.sylavex.topline.api.TaskManager;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.update.updateapputils.Callback;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DownLoadTaskManager extends TaskManager {
    private final String TASKTAG = "DownLoadTaskManager";
    private final int REQUEST_CODE_BROADCAST = 1;
    /**
     * Same string as the DownloadNotificationUtils constant, so the notification's PendingIntent
     * and MyBroadcastReceiver's filter match.
     */
    private final String BROADCAST_ACTION_CLICK = DownloadNotificationUtils.BROADCAST_FILEDOWNLOAD_ACTION_CLICK;
    /**
     * Every row reuses id 1, so each download replaces the previous notification.
     */
    private final int NOTIFICATION_ID = 1;
    /**
     * Built by showNotificationProgress; invoke types 2, 3 and 4 and the receiver re-post these,
     * so they rely on a download having started.
     */
    private RemoteViews mRemoteViews;
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Written by invoke, the receiver and the fetch listener, and read by the listener's paused()
     * and success().
     */
    public Status status = Status.DOWNLOADING;
    private MyBroadcastReceiver myBroadcastReceiver;
    DatabaseHelper helper;
    Dao<DownKeepFileBean, Integer> dao;
    boolean isRunning = false;
    /**
     * Rows from the last query, oldest first; index 0 is the row being fetched and the one type 4
     * marks.
     */
    private List<DownKeepFileBean> beans = null;

    private Callback cancelable;
    private File file;
    private int position = 0;
    private String filePath = PathHolder.FILE_DOWNLOADPATH;
    /**
     * The single active transfer, cancelled before a new one starts and on cancel.
     */
    private FileFetch fetching;

    public DownLoadTaskManager(Service service) {
        super(service);
        helper = DatabaseHelper.getDaoHelp(service);
    }

    public enum Status {
        DOWNLOADING, PAUSE, FAIL, SUCCESS
    }

    /**
     * On API 26 and up a builder needs channel "2" to exist; creating it again with the same id
     * leaves the single channel in place.
     */
    public static void initNotificationChannel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        nm.createNotificationChannelGroup(new NotificationChannelGroup("b", "b"));
        NotificationChannel channel = new NotificationChannel("2", "Channel2", NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.setSound(null, null);
        nm.createNotificationChannel(channel);
    }

    public void startTask() {
        // This runs before the network check, so it happens even when the method then returns
        // without downloading.
        super.startTask(TASKTAG);
        if (!NetWorkUtils.checkEnable(service))
            return;//暂时没有网络，不启动任务
        PLog.d(TASKTAG, "startTask  isRunning=" + isRunning);

        // Only a finished download, checkFinish and invoke types 3 and 4 clear this guard, so any other repeated call
        // is ignored while a run is active.
        if (isRunning) return;
        isRunning = true;

        try {
            dao = helper.getDao(DownKeepFileBean.class);
            // Pending rows only (isDowned false), with the oldest createTime at index 0.
            beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isDowned", false).query();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // A null or empty list means there is nothing to fetch, so the task ends through
        // checkFinish.
        if (beans != null) {
            PLog.d(TASKTAG, "startTask  beans.size()=" + beans.size());
            if (beans.size() > 0) {
                download(beans.get(0).path, beans.get(0).downloadFile, beans.get(0).ah);
                // The receiver is registered after download because fetch first unregisters any
                // existing receiver; in the other order the new one would be removed at once.
                registerBroadCast();
            } else {
                checkFinish();
            }
        } else {
            checkFinish();
        }
    }

    /**
     * 1 starts, 2 pauses, 3 retries, 4 skips the current row after cancelling it, and 5 only
     * cancels.
     */
    public void invoke(int type) {
        switch (type) {
            case 1:
                startTask();
                break;
            case 2:
                // Pausing only changes status; the transfer sees it through the listener's
                // paused().
                mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                status = Status.PAUSE;
                notificationManager.notify(NOTIFICATION_ID, notification);
                break;
            case 3://重试
                isRunning = false;
                startTask();
                // When a row was started, startTask has already built a fresh notification and set
                // status, and these lines set them again.
                mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
                status = Status.DOWNLOADING;
                notificationManager.notify(NOTIFICATION_ID, notification);
                break;
            case 4://取消
                // Cancels, marks the current row as the success path does, then clears the guard
                // and starts over with the next pending row.
                cancelDownload();
                if (beans != null && !beans.isEmpty())
                    DatabaseHelper.modifyDownloadStatus(beans.get(0).path, service);
                isRunning = false;
                startTask();
                break;
            case 5:
                // isRunning stays true here, so startTask does nothing until type 3, type 4 or
                // checkFinish clears it.
                cancelDownload();
                break;
        }
    }

    private void registerBroadCast() {
        // A new receiver is made for each run; fetch and checkFinish unregister it.
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BROADCAST_ACTION_CLICK);
        service.registerReceiver(myBroadcastReceiver, filter);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals(BROADCAST_ACTION_CLICK)) {
                return;
            }

            LogUtils.d("status=", status + "");
            // A tap pauses a running download, dismisses a finished one and retries a failed or
            // paused one.
            switch (status) {
                case DOWNLOADING:
                    mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                    status = Status.PAUSE;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case SUCCESS:
                    notificationManager.cancel(NOTIFICATION_ID);
                    break;
                case FAIL:
                case PAUSE:
                    // A pause stopped the transfer, so resuming starts it again as type 3 does.
                    invoke(3);
                    break;
                default:
                    break;
            }
        }
    }//广播接收器---切换通知栏中的下载状态

    /**
     * Builds the folder filePath + ah + "/" and stores the file under shortpath inside it. For
     * example, ah "A12" and shortpath "r.pdf" give filePath + "A12/r.pdf". The fetched row is
     * beans.get(0), the same row that supplied these arguments in startTask.
     */
    private void download(String path, String shortpath, String ah) {
        Constants.isDownloadingstatus = true;
        file = new File(filePath + ah + "/");
        if (!file.exists()) {
            file.mkdirs();
        }
        showNotificationProgress(service);
        showFileName(shortpath);
        fetch(beans.get(0), new File(file, shortpath));
    }

    /**
     * Fetches the row's file into target + ".tmp" and renames it when complete. The row is marked
     * state 1 (downloading); progress goes to the notification and, as an
     * OnsiteForensicRecordBodyBean, to UploadRecordActivity. On success the row is marked done
     * (and removed) and the next row starts; on failure the row stays for a retry (type 3).
     * Pause (type 2) stops the transfer and keeps the row.
     */
    private void fetch(final DownKeepFileBean row, final File target) {
        // Keeps only one transfer running.
        if (fetching != null) fetching.cancel();
        if (myBroadcastReceiver != null) {
            service.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        status = Status.DOWNLOADING;
        // The downloading state is saved before the transfer; if the update throws, it is only
        // logged and the fetch still starts.
        row.state = 1;
        try {
            dao.update(row);
        } catch (Exception e) {
            e.printStackTrace();
        }
        fetching = new FileFetch(row.path, target, new FileFetch.Listener() {
            @Override
            public boolean paused() {
                return status == Status.PAUSE;
            }

            @Override
            public void progress(long total, long done, int percent) {
                updateNotification(total, done);
                shown(row, percent);
            }

            @Override
            public void success() {
                // cancelDownload and pause both leave status at PAUSE, so a completion after
                // either is dropped and no next row starts.
                if (status != Status.DOWNLOADING) return;
                DatabaseHelper.modifyDownloadStatus(row.path, service);
                // Uses the file's length as both total and done, so the bar ends at 100%.
                progress(target.length(), target.length(), 100);
                downloadSuccess();
                Constants.isDownloadingstatus = false;
                // Cleared first, because startTask returns at once while the guard is set.
                isRunning = false;
                startTask();
            }

            /** The row stays queued in state 1, so its line offers 继续下载 (type 3 retries). */
            @Override
            public void failed() {
                downloadFail();
                shown(row, 0);
            }
        });
    }

    /** The row's state and progress for UploadRecordActivity's list. */
    private void shown(DownKeepFileBean row, int percent) {
        // Every event carries state 1; a failure sends the same state with progress 0.
        OnsiteForensicRecordBodyBean b = new OnsiteForensicRecordBodyBean();
        b.pk = row.pkForensicRecord;
        b.position = row.position;
        b.state = 1;
        b.progress = percent;
        EventBus.getDefault().post(b);
    }

    @SuppressLint("NewApi")
    public void showNotificationProgress(Context context) {
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        // The bar's maximum is 100, so its value is a percent.
        mRemoteViews.setProgressBar(R.id.pb, 100, 0, false);

        mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
        mRemoteViews.setImageViewResource(R.id.iv, R.drawable.logo_icon);

        Intent intent = new Intent(BROADCAST_ACTION_CLICK);
        // Request code 1; FLAG_IMMUTABLE is added from API 23.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, REQUEST_CODE_BROADCAST, intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);

        if (Build.VERSION.SDK_INT >= 26) {
            initNotificationChannel(context);
            Notification.Builder builder = new Notification.Builder(context, "2");
            builder.setOnlyAlertOnce(true);
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_icon);
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setOnlyAlertOnce(true);
            builder.setContentIntent(pendingIntent);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_icon);
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        }

        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void showFileName(String fileName) {
        // Shows only the last path segment: "docs/a/r.pdf" gives "r.pdf", and a name without "/"
        // is shown whole because lastIndexOf returns -1.
        mRemoteViews.setTextViewText(R.id.tv_name, fileName.substring(fileName.lastIndexOf("/") + 1));
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void updateNotification(long total, long progress) {
        mRemoteViews.setTextViewText(R.id.tv_size, formatSize(progress) + "/" + formatSize(total));
        // Percent rounded from the byte counts: 512 of 2048 gives 25.
        int i = Math.round(((float) progress / total) * 100);
        mRemoteViews.setTextViewText(R.id.tv_progress, i + "%");
        mRemoteViews.setProgressBar(R.id.pb, 100, i, false);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void downloadFail() {
        status = Status.FAIL;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载失败");
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private void downloadSuccess() {
        status = Status.SUCCESS;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载完成");
        notificationManager.notify(NOTIFICATION_ID, notification);
        // Cancelling right after the notify removes the notification as soon as it reads done.
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private void cancelDownload() {
        deletDowningFile();
        // PAUSE makes a late success() return early, and a tap on the notification then retries
        // through invoke(3).
        status = Status.PAUSE;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载取消");
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    private void deletDowningFile() {
        if (fetching != null) fetching.cancel();
    }

    /**
     * Picks the unit by threshold: 1572864 gives "1.5M", 1536 gives "1k" and 500 gives "500b".
     */
    private String formatSize(long size) {
        if (size >= 1024 * 1024) {
            return byteToMB(size) + "M";
        } else if (size >= 1024) {
            return byteToKB(size) + "k";
        } else return size + "b";
    }

    private float byteToMB(long size) {
        // Rounds to two decimals: 1234567 bytes is about 117.74 hundredths of a MB, which rounds
        // to 118 and gives 1.18.
        return Math.round(((float) size / 1024 / 1024 * 100)) / (float) 100;
    }

    private int byteToKB(long size) {
        // The integer division truncates before rounding, so 2047 gives 1.
        return Math.round(size / 1024);
    }

    /**
     * Clears the guard so a later startTask can run, and unregisters the tap receiver if one is
     * registered.
     */
    public void checkFinish() {
        isRunning = false;
        if (myBroadcastReceiver != null) {
            service.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.finishTask(TASKTAG);
    }
}
