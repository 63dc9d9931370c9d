/*
 * Keeps one shared Baidu LocationClient that is created lazily and reused across callers.
 * registerListener builds the client with its options on first use, swaps out any earlier listener
 * and starts the client if it is not running. unregisterListener removes the current listener and
 * stops the client but keeps the client object.
 */
package com.sylavex.topline.utils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylavex.topline.Base.ContextApplicationLike;

/**
 * 当事人提交留言/线索/意见建议时附带位置用的定位单例。
 * registerListener 挂上调用方的监听并开始连续定位（带地址），unregisterListener 摘掉监听并停止。
 * 同一时间只保留最后注册的一个监听。
 */
public class ExecuteLocationUtils {

    private static ExecuteLocationUtils instance;
    private LocationClient client;
    private BDAbstractLocationListener listener;

    private ExecuteLocationUtils() {
    }

    public static synchronized ExecuteLocationUtils getInstace() {
        if (instance == null) {
            instance = new ExecuteLocationUtils();
        }
        return instance;
    }

    public void registerListener(BDAbstractLocationListener l) {
        if (client == null) {
            client = new LocationClient(ContextApplicationLike.mContext);
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Asks for a fix every 10000 ms, so the listener gets repeated callbacks rather than
            // one.
            option.setScanSpan(10000);
            client.setLocOption(option);
        }
        // The old listener is removed first so it stops getting callbacks once replaced.
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
        listener = l;
        client.registerLocationListener(l);
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void unregisterListener() {
        if (client == null) {
            return;
        }
        if (listener != null) {
            client.unRegisterLocationListener(listener);
            listener = null;
        }
        // The client is kept, so a later registerListener restarts it without rebuilding its
        // options.
        if (client.isStarted()) {
            client.stop();
        }
    }
}
