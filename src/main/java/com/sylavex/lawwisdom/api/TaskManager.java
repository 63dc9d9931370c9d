/*
 * Tracks named background jobs in MainReportService.mTaskList, a list shared by every manager, and
 * stops the owning service once none remain. Subclasses call startTask before work and finishTask
 * after it. finishTask runs the optional callback, and 60 ms later the handler checks whether the
 * list is empty.
 */
package com.sylavex.lawwisdom.api;

import android.app.Service;
import android.os.Handler;
import android.os.Message;

import com.sylavex.lawwisdom.mvp.mainService.MainReportService;

public abstract class TaskManager {
    protected Service service;
    finishCallBack finishCB;

    public TaskManager(Service service) {
        this.service = service;
    }


    public void setFinishCallBack(finishCallBack finishCB) {
        this.finishCB = finishCB;
    }

    /**
     * Adds the name only if it is absent, so each name appears once and a repeated start returns
     * false.
     */
    public synchronized boolean startTask(String taskName) {
        if (!MainReportService.mTaskList.contains(taskName)) {
            return MainReportService.mTaskList.add(taskName);
        }
        return false;
    }

    public synchronized boolean finishTask(String taskName) {
        boolean successRemove = MainReportService.mTaskList.remove(taskName);
        // The callback runs only if the name was actually removed, and anything it throws is
        // swallowed so the stop check below is still scheduled.
        if (successRemove) {
            //回调方法
            if (finishCB != null) {
                try {
                    finishCB.onFinish();
                } catch (Throwable e) {
                }
            }
        }
        //延迟60毫秒后检查是否停止服务
        handler.sendEmptyMessageDelayed(0, 60);
        return successRemove;
    }

    public boolean hasRunningTask() {
        boolean hasTask = false;
        try {
            if (MainReportService.mTaskList.size() != 0) {
                hasTask = true;
            }
        } catch (Exception e) {
        }
        return hasTask;
    }

    public interface finishCallBack {
        void onFinish();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A job still listed by another manager keeps the service running.
            if (MainReportService.mTaskList != null && service != null) {
                if (!hasRunningTask()) {
                    service.stopSelf();
                }
            }
        }
    };

}
