/*
 * Posts per-record notifications on channel "3"; tapping one opens UploadRecordActivity with that
 * record's pk_forensic_record extra. The class also holds the broadcast action string that
 * DownLoadTaskManager's progress notification sends and its receiver listens for. showNotification
 * builds the channel when needed, the PendingIntent and the notification, then posts them under
 * the caller's id, so posting an id again replaces the earlier notification.
 */
package com.sylavex.topline.update.downloadfile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.UploadRecordActivity;

public class DownloadNotificationUtils {
    /**
     * DownLoadTaskManager uses this for both its PendingIntent and its receiver filter, so the two
     * must stay equal.
     */
    public static final String BROADCAST_FILEDOWNLOAD_ACTION_CLICK = "downloadservicetask";
    public static final int REQUEST_CODE_BROADCAST = 3;
    private final int NOTIFICATION_ID = 2;

    /**
     * The id is both the notification id and the PendingIntent request code.
     */
    public static void showNotification(Context context, String text, int id, String pk_forensic_recod) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);
        mRemoteViews.setTextViewText(R.id.tv_shownotication, text);

        Intent intent = new Intent(context, UploadRecordActivity.class);
        intent.putExtra("pk_forensic_record", pk_forensic_recod);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // The notification id is the request code. Extras do not make PendingIntents distinct,
        // so each notification id keeps its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes
        // the pk_forensic_record only when the same id is posted again.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
        // A tap on the text view and a tap on the notification both fire the same PendingIntent.
        mRemoteViews.setOnClickPendingIntent(R.id.tv_shownotication, pendingIntent);
        Notification notification;
        // On API 26 and up the builder needs channel "3" to exist, so it is created first.
        if (Build.VERSION.SDK_INT >= 26) {
            initNotificationChannel(context);
            Notification.Builder builder = new Notification.Builder(context, "3");
            builder.setOnlyAlertOnce(true);
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.logo_icon);
            builder.setContentTitle(text);
            builder.setTicker(text);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        } else {
            // Below API 26 this builder uses no channel.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            builder.setSmallIcon(R.drawable.logo_icon);
            builder.setContentTitle(text);
            builder.setWhen(System.currentTimeMillis());
            builder.setContentIntent(pendingIntent);
            notification = builder.build();
        }
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under an id already shown replaces that notification.
        notificationManager.notify(id, notification);
    }

    public static void showWenShuNotification(Context context, String text, int notificationID, String pk_forensic_record) {
        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.item_notification);
        mRemoteViews.setTextViewText(R.id.tv_shownotication, text);
    }

    /**
     * Low importance with no sound; creating the same channel id again does not add a second
     * channel.
     */
    public static void initNotificationChannel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
        nm.createNotificationChannelGroup(new NotificationChannelGroup("c", "c"));
        NotificationChannel channel = new NotificationChannel("3", "Channel3", NotificationManager.IMPORTANCE_LOW);
        channel.enableLights(true);
        channel.setLightColor(Color.GREEN);
        channel.setSound(null, null);
        nm.createNotificationChannel(channel);
    }
}
