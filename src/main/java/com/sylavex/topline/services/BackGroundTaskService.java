/*
 * Runs upload and download work in the background as a started service that allows no binding.
 * Each start command first forwards a nonzero "type" extra to whichever download managers already
 * exist, then creates any of the four task managers whose field is null. Every manager gets a
 * finish callback that nulls its own field, so the next start command builds a fresh one. From API
 * 26 the service runs in the foreground, and while it is alive it takes DeleteBean events from
 * EventBus to call deleteTask on the newer upload manager.
 */
package com.sylavex.topline.services;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.sylavex.topline.R;
import com.sylavex.topline.api.TaskManager;
import com.sylavex.topline.api.UploadFileTaskManager;
import com.sylavex.topline.mediaselector.NewUploadFileTaskManager;
import com.sylavex.topline.mediaselector.bean.DeleteBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.DownLoadWenShuTaskManager;
import com.sylavex.topline.update.downloadfile.DownLoadTaskManager;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 后台执行上传与下载任务
 */

public class BackGroundTaskService extends Service {
    private UploadFileTaskManager mUploadFileTaskManager;
    private DownLoadTaskManager mDownLoadTaskManager;
    private NewUploadFileTaskManager mNewUploadFileTaskManager;
    private DownLoadWenShuTaskManager mDownLoadWenShuTaskManager;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This registration is paired with the unregister in onDestroy; deleteTask is the
        // subscriber method EventBus needs to find on this class.
        EventBus.getDefault().register(this);

        // From API 26 it goes foreground as soon as it is created, with id 2098, which is kept
        // apart from ChatService's 1001. Its notification needs a channel: the downloads' "2".
        if (Build.VERSION.SDK_INT >= 26) {
            DownLoadTaskManager.initNotificationChannel(this);
            startForeground(2098, new Notification.Builder(this, "2").setSmallIcon(R.drawable.logo_icon).build());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops events from reaching a service that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        try {
            // The type is forwarded before any manager is created, so on the first start, when
            // both download fields are still null, it reaches no one.
            if (intent != null && intent.hasExtra("type")) {
                int type = intent.getIntExtra("type", 0);
                if (type != 0 && mDownLoadTaskManager != null) {
                    mDownLoadTaskManager.invoke(type);
                    PLog.i("manny", "BackGroundTaskService  onStartCommand  type=" + type);
                }
                if (type != 0 && mDownLoadWenShuTaskManager != null) {
                    mDownLoadWenShuTaskManager.invoke(type);
                }
            }
            if (mUploadFileTaskManager == null) {
                mUploadFileTaskManager = new UploadFileTaskManager(this);
                mUploadFileTaskManager.setFinishCallBack(new TaskManager.finishCallBack() {
                    @Override
                    public void onFinish() {
                        mUploadFileTaskManager = null;
                    }
                });
                mUploadFileTaskManager.startTask();
            }

            if (mDownLoadTaskManager == null) {
                mDownLoadTaskManager = new DownLoadTaskManager(this);
                mDownLoadTaskManager.setFinishCallBack(new TaskManager.finishCallBack() {
                    @Override
                    public void onFinish() {
                        mDownLoadTaskManager = null;
                    }
                });

                // When isCanStartDown is false, the manager is created but not started. Its field
                // stays set, so later start commands skip this block and do not start it either.
                if (Constants.isCanStartDown)
                    mDownLoadTaskManager.startTask();
            }

            if (mDownLoadWenShuTaskManager == null) {
                mDownLoadWenShuTaskManager = new DownLoadWenShuTaskManager(this);
                mDownLoadWenShuTaskManager.setFinishCallBack(new TaskManager.finishCallBack() {
                    @Override
                    public void onFinish() {
                        mDownLoadWenShuTaskManager = null;
                    }
                });

                if (Constants.isCanStartDown)
                    mDownLoadWenShuTaskManager.startTask();
            }

             if (mNewUploadFileTaskManager == null) {
                mNewUploadFileTaskManager = new NewUploadFileTaskManager(this);
                mNewUploadFileTaskManager.setFinishCallBack(new TaskManager.finishCallBack() {
                    @Override
                    public void onFinish() {
                        mNewUploadFileTaskManager = null;
                    }
                });
                mNewUploadFileTaskManager.startTask();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            PLog.e("manny", " BackGroundTaskService Throwable " + Log.getStackTraceString(throwable));
            PLog.outPutLog(" BackGroundTaskService Throwable " + Log.getStackTraceString(throwable));
        }

        // Because of START_NOT_STICKY, the system does not recreate the service after the process
        // is killed until a new start command arrives.
        return START_NOT_STICKY;
    }

    /**
     * This runs on the main thread and does not read the event's contents. If no new upload
     * manager exists, the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteTask(DeleteBean addBean) {
        PLog.v("NewUploadFileTaskManager"," BackGroundTaskService=");
        if (mNewUploadFileTaskManager != null) mNewUploadFileTaskManager.deleteTask();
    }


}
