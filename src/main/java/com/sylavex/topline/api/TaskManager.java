/*
 * Tracks running task names in the static list MainReportService.mTaskList and stops the owning
 * Service once that list is empty. startTask adds a name only if it is absent, and finishTask
 * removes it, runs the optional finish callback, then posts a delayed message whose handler checks
 * the list and calls stopSelf. Because the list is static, names added by every manager keep the
 * service alive together.
 */
package com.sylavex.topline.api;

import android.app.Service;
import android.os.Handler;
import android.os.Message;

import com.sylavex.topline.mvp.mainService.MainReportService;

public abstract class TaskManager {


    finishCallBack finishCB;
    protected Service service;
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so a manager must be
     * built on a thread that has one.
     */
    private Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(MainReportService.mTaskList != null) {
                if(service != null){
                    if (!hasRunningTask()) {
                        service.stopSelf();
                    }
                }
            }
        }
    };


    public interface finishCallBack{
        void onFinish();
    }

    public TaskManager (Service service) {
        this.service = service;
    }

    public void setFinishCallBack (finishCallBack fc) {
        this.finishCB = fc;
    }


    public synchronized boolean startTask(String taskName){
        if (!MainReportService.mTaskList.contains(taskName)) {
            return MainReportService.mTaskList.add(taskName);
        }else {
            return false;
        }
    }


    public synchronized boolean finishTask(String taskName) {
        // 判断是否完成所有任务。  是的话调用Service 的stopSelf
        boolean b = MainReportService.mTaskList.remove(taskName);
        if (b){
            // 处理任务完成时的各自的回调
            if (finishCB != null) {
                try{
                    finishCB.onFinish();
                }catch (Throwable e) {
                }
            }

        }
        // Sent even when the name was not in the list, so every finish call leads to a stop check
        // about 60 ms later; the callback's exceptions are swallowed so this step is still
        // reached.
        handler.sendEmptyMessageDelayed(0,60);


        return b;
    }

    public boolean hasRunningTask() {
        boolean b = false;
        try{
            if (MainReportService.mTaskList.size() != 0) {
                b = true;
            }
        }catch (Exception e) {

        }
        return b;
    }

}
