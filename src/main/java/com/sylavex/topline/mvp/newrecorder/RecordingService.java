/*
 * Unbound service: onBind returns null, so it cannot be bound. Its nested interface's single
 * method takes elapsed whole seconds.
 */
package com.sylavex.topline.mvp.newrecorder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 录音服务。录音页目前自己用 MediaRecorder 录音，只用到这里的计时回调接口。
 */
public class RecordingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** 录音计时：每秒回调已录秒数 */
    public interface OnTimerChangedListener {
        void onTimerChanged(int seconds);
    }
}
