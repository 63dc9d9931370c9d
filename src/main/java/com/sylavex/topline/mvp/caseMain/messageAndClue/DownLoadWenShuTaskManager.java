/*
 * Downloads pending document rows from the wenshudown table inside a service, showing progress in
 * a custom notification. startTask loads the rows not yet downloaded in createTime order, download
 * prepares the folder and the notification, and fetch drives a FileFetch whose listener updates
 * that notification. On success the listener marks the row and calls startTask again, so rows are
 * handled one after another until none are left. The status field is shared by the fetch listener,
 * the notification helpers and a broadcast receiver that flips it between downloading and paused,
 * while isRunning keeps runs from overlapping until checkFinish or a success clears it.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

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
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.R;
import com.sylavex.topline.api.TaskManager;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.events.MessageEvent;
import com.sylavex.topline.update.downloadfile.FileFetch;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文书类
 */

public class DownLoadWenShuTaskManager extends TaskManager {
    private final String TASKTAG = "DownLoadWenShuTaskManager";
    /**
     * Set only in showNotificationProgress, so every later notify or cancel depends on download
     * having shown the notification first.
     */
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * The custom notification view; progress, size, message and name updates all go through it and
     * are then pushed with notify.
     */
    private RemoteViews mRemoteViews;
    private File file;
    private final int REQUEST_CODE_BROADCAST = 1;
    private MyBroadcastReceiver myBroadcastReceiver;
    private final String BROADCAST_ACTION_CLICK = "servicetask";
    /**
     * Every notify and cancel uses this id, so each update replaces the one notification instead
     * of adding another.
     */
    private final int NOTIFICATION_ID = 3;
    /**
     * Read by the listener's paused() and checked by success(), so any change made by the receiver
     * or the fail and cancel helpers alters how a running fetch behaves.
     */
    public Status status = Status.DOWNLOADING;

    /**
     * Creates the low-importance, silent channel "1213" that the Android O and later builder below
     * posts to; the channel id must match that builder's id.
     */
    public static void initNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannelGroup(new NotificationChannelGroup("b", "b"));
        NotificationChannel notificationChannel = new NotificationChannel("1213", "Channel2", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setSound(null, null);
        notificationManager.createNotificationChannel(notificationChannel);

    }

    /**
     * Guards startTask against starting a second run while one is active; checkFinish and a
     * successful fetch set it back to false.
     */
    boolean isRunning = false;

    /**
     * The service is handed to the base class and is used here as the Context for notifications,
     * receivers and the database helper.
     */
    public DownLoadWenShuTaskManager(Service downLoadService) {
        super(downLoadService);
        helper = DatabaseHelper.getDaoHelp(downLoadService);

    }

    /**
     * download reads beans.get(0), so this list must be filled and filtered by startTask before
     * download is called.
     */
    private List<DownKeepWenShuFileBean> beans = null;
    Dao<DownKeepWenShuFileBean, Integer> dao;


    DatabaseHelper helper;
    private int position = 0;

    /**
     * With no network this returns before setting isRunning, so a later call can try again. Only
     * the oldest pending row with a document path is handled per run.
     */
    public void startTask() {
        // Called before the network check, so it also runs on calls that return at once for lack
        // of network.
        super.startTask(TASKTAG);
        if (!NetWorkUtils.checkEnable(service)) {
            return;
        }
        PLog.d(TASKTAG, "startTask  isRunning=" + isRunning);
        if (!isRunning) {
            isRunning = true;
            try {
                dao = helper.getDao(DownKeepWenShuFileBean.class);
                // Filters and orders by column names, taking the earliest createTime first; on a
                // first run a failing query leaves beans null and the run ends through
                // checkFinish.
                beans = dao.queryBuilder().orderBy("createTime", true).where().eq("isDowned", false).query();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (beans != null) {
                // A row whose path holds "null" has no document to fetch, so it is passed over
                // and the rows after it still download.
                for (int i = beans.size() - 1; i >= 0; i--) {
                    // Walking from the end lets remove(i) drop an entry without shifting the
                    // indices still to be visited.
                    if (beans.get(i).path.contains("null")) {
                        beans.remove(i);
                    }
                }
                if (beans.size() > 0) {
                    download(beans.get(0).path, beans.get(0).downloadFile, beans.get(0).ah);
                    // Registered after download because fetch unregisters any earlier receiver,
                    // which keeps at most one receiver registered.
                    registerBroadCast();
                } else {
                    checkFinish();
                }
            } else {
                checkFinish();
            }
        }
    }

    /**
     * Listens for the "servicetask" action; the receiver is removed again by fetch or by
     * checkFinish.
     */
    private void registerBroadCast() {
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BROADCAST_ACTION_CLICK);
        service.registerReceiver(myBroadcastReceiver, intentFilter);
    }


    public void invoke(int line) {

    }

    private String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH;
    private FileFetch fetching;

    /**
     * The url argument is not used; fetch takes its source from the row's path, and the file is
     * written as filename inside filePath, whose folder is created when missing.
     */
    private void download(String url, String filename, String ah) {
        Constants.isDownloadingstatus = true;
        file = new File(filePath);
        if (!file.exists())
            file.mkdirs();
        showNotificationProgress(service);
        showFileName(filename);
        fetch(beans.get(0), new File(file, filename));
    }

    /**
     * Fetches the document into target + ".tmp" and renames it when complete, with progress in the
     * notification. On success the row is marked downloaded, SaveCluesActivity is told
     * ("查看文书") and the next row starts; on failure the row stays for a later run.
     */
    private void fetch(final DownKeepWenShuFileBean row, final File target) {
        // Cancelling the previous fetch first keeps a single FileFetch writing at a time.
        if (fetching != null) fetching.cancel();
        if (myBroadcastReceiver != null) {
            service.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        // Reset before the new fetch so that a PAUSE, FAIL or SUCCESS left from an earlier file
        // neither pauses this one nor makes its success() return early.
        status = Status.DOWNLOADING;
        fetching = new FileFetch(row.path, target, new FileFetch.Listener() {
            @Override
            public boolean paused() {
                return status == Status.PAUSE;
            }

            @Override
            public void progress(long total, long done, int percent) {
                updateNotification(total, done);
            }

            @Override
            public void success() {
                // A paused or failed state at completion skips the update, so the row stays
                // pending for a later run.
                if (status != Status.DOWNLOADING) return;
                row.isDowned = true;
                try {
                    dao.update(row);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                downloadSuccess();
                scanFile(service, target.getPath());
                EventBus.getDefault().post(new MessageEvent("查看文书"));
                Constants.isDownloadingstatus = false;
                // Clearing isRunning before calling startTask lets the guard pass, so the table is
                // queried again and the next pending row starts.
                isRunning = false;
                startTask();
            }

            @Override
            public void failed() {
                downloadFail();
                // Ends this run, so the next start of the service tries the row again.
                checkFinish();
            }
        });
    }

    /**
     * Builds a fresh notification at 0 of 100 with the "下载中..." message; devices before Android O
     * take the NotificationCompat path without a channel.
     */
    public void showNotificationProgress(Context context) {
        mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.notification);
        mRemoteViews.setProgressBar(R.id.pb, 100, 0, false);
        mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
        mRemoteViews.setImageViewResource(R.id.iv, R.drawable.logo_icon);
        PendingIntent.getBroadcast(context,
                REQUEST_CODE_BROADCAST, new Intent(BROADCAST_ACTION_CLICK), Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannel(context);
            Notification.Builder builder = new Notification.Builder(context, "1213");
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_icon);
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_icon);
            builder.setContent(mRemoteViews);
            builder.setTicker("开始下载...");
            notification = builder.build();
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        //发出通知
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Shows only the part after the last "/": "docs/a.pdf" gives "a.pdf", and a name with no slash
     * gives lastIndexOf -1 and so the whole string.
     */
    private void showFileName(String msg) {

        mRemoteViews.setTextViewText(R.id.tv_name, msg.substring(msg.lastIndexOf("/") + 1));
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * The percentage is done over total times 100, rounded: 512 of 2048 bytes gives 25, shown as
     * "25%" and as the bar's value out of 100.
     */
    private void updateNotification(long totalSize, long currentSize) {
        mRemoteViews.setTextViewText(R.id.tv_size, formatSize(currentSize) + "/" + formatSize(totalSize));
        int progress = Math.round((float) currentSize / totalSize * 100);
        mRemoteViews.setTextViewText(R.id.tv_progress, progress + "%");
        mRemoteViews.setProgressBar(R.id.pb, 100, progress, false);
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    /**
     * Setting FAIL also makes any later success() call from the same fetch return without marking
     * the row.
     */
    private void downloadFail() {
        status = Status.FAIL;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载失败");
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * The final message is posted and the notification is then cancelled, so it leaves the tray;
     * an empty string is also posted on the EventBus.
     */
    private void downloadSuccess() {
        status = Status.SUCCESS;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载完成");
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
        EventBus.getDefault().post("");
    }

    /**
     * Stops the running fetch through deletDowningFile, marks the state as paused and removes the
     * notification.
     */
    private void cancelDownload() {
        deletDowningFile();
        status = Status.PAUSE;
        mRemoteViews.setTextViewText(R.id.tv_message, "下载取消");
        notificationManager.notify(NOTIFICATION_ID, notification);
        notificationManager.cancel(NOTIFICATION_ID);
    }

    /**
     * Picks the unit by threshold: 1,572,864 bytes gives "1.5M", 2048 gives "2k", and 512 gives
     * "512b".
     */
    private String formatSize(long size) {
        if (size >= 1024 * 1024) {
            return byteToMB(size) + "M";
        } else if (size >= 1024) {
            return byteToKB(size) + "k";
        } else {
            return size + "b";
        }
    }

    /**
     * Rounds to two decimals: 1,234,567 bytes is 1.1773 MB, times 100 rounds to 118, and dividing
     * by 100 gives 1.18.
     */
    private float byteToMB(long size) {
        return Math.round((float) size / (1024 * 1024) * 100) / 100f;
    }

    /**
     * size / 1024 is integer division before rounding, so 1536 bytes gives 1.
     */
    private int byteToKB(long size) {
        return Math.round(size / 1024);
    }


    /**
     * Ends a run: clearing isRunning lets the next startTask query again, and the receiver is
     * removed before the base class is told the task has finished.
     */
    public void checkFinish() {
        isRunning = false;
        if (myBroadcastReceiver != null) {
            service.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        super.finishTask(TASKTAG);
    }

    /**
     * Sends the media scanner broadcast for the saved file so it gets indexed on the device.
     */
    public void scanFile(Context context, String filePath) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(filePath));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }


    /**
     * Toggles the shared status for each "servicetask" broadcast and updates the notification text
     * to match.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (!intent.getAction().equals(BROADCAST_ACTION_CLICK)) {
                return;
            }
            LogUtils.d("status=", status + "");
            // DOWNLOADING becomes PAUSE, so the listener's paused() returns true; PAUSE or FAIL
            // goes back to DOWNLOADING, so paused() returns false again; SUCCESS only removes the
            // notification.
            switch (status) {
                case DOWNLOADING:
                    mRemoteViews.setTextViewText(R.id.tv_message, "暂停中...");
                    status = Status.PAUSE;
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;

                case SUCCESS:
                    notificationManager.cancel(NOTIFICATION_ID);
                    break;


                case PAUSE:
                case FAIL:
                    mRemoteViews.setTextViewText(R.id.tv_message, "下载中...");
                    status = DownLoadWenShuTaskManager.Status.DOWNLOADING;
                    notificationManager.notify(NOTIFICATION_ID, notification);

                    break;

            }
        }


    }

    /**
     * DOWNLOADING is the starting value and the state that fetch sets; the other values come from
     * the receiver and the helper methods.
     */
    public enum Status {
        DOWNLOADING, PAUSE, FAIL, SUCCESS;
    }

    /**
     * Only cancels the running FileFetch; this method itself touches no file.
     */
    private void deletDowningFile() {
        if (fetching != null) fetching.cancel();
    }


}
