/*
 * Keeps the process in the foreground with a notification under id 1001 and, while the service
 * runs, shows a toast every five seconds. On API 18 and up, each start also launches
 * GrayInnerService, which takes the same id, then removes its notification and stops itself.
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package com.sylavex.topline.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.update.downloadfile.DownLoadTaskManager;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.PLog;

/**
 * 保持程序在后台运行 不被清理
 */
public class ChatService extends Service {
    private static final int GRAY_SERVICE_ID = 1001;
    FragmentActivity mActivity;

    public void setActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Each message schedules a runnable 5000 ms later that shows the toast and sends the next
     * message, so a single message keeps a loop going. Every start command sends another message,
     * so two starts give two toasts every five seconds. The no-argument Handler uses the looper of
     * the thread that creates it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    AvToast.makeText(getApplicationContext(), "正在运行");
                    sendEmptyMessage(0);
                }
            }, 1000 * 5);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //使用startForeground()方式启动service的时候，必须用notification。
        // 该Service启动时，会同时启动一个InnerService，两个service都startForeground，然后再stop掉InnerService。
        // 这样的话，就看不到系统通知栏有消息提醒了
        if (Build.VERSION.SDK_INT < 18) {
            startForeground(GRAY_SERVICE_ID, new Notification());

        } else {
            startService(new Intent(this, GrayInnerService.class));
            startForeground(GRAY_SERVICE_ID, grayNotification(this));
        }
        mHandler.sendEmptyMessage(0);
        return super.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes every pending message and runnable, which ends all the toast loops.
        mHandler.removeCallbacksAndMessages(null);
        PLog.e("-----------------------------chatService is destroy");
        super.onDestroy();
    }

    /**
     * From API 26 a foreground notification needs a channel the app made, so it is built on the
     * downloads' low-importance channel "2"; before that an empty notification does.
     */
    static Notification grayNotification(Service service) {
        if (Build.VERSION.SDK_INT < 26) {
            return new Notification();
        }
        DownLoadTaskManager.initNotificationChannel(service);
        return new Notification.Builder(service, "2").setSmallIcon(R.drawable.logo_icon).build();
    }

    public static class GrayInnerService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Goes foreground under the same id ChatService uses, and stopForeground(true) then
            // removes that notification before the inner service stops itself.
            startForeground(GRAY_SERVICE_ID, grayNotification(this));
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

}
