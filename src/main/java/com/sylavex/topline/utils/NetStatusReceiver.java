/*
 * Shows a toast on each connectivity broadcast saying whether the mobile or Wi-Fi network is
 * connected.
 */
package com.sylavex.topline.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 项目名称：LawWisdom
 * 描述：实现网络状态变化监听者类
 **/
public class NetStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context mContext, Intent intent) {
        //获取手机的连接服务管理器，这里是连接管理器类
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = cm
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // A toast appears only when both network types are reported; if either is null, as on a
        // device without that radio, nothing is shown. If either one is connected, the device
        // counts as online.
        if (mobNetInfo != null && wifiNetInfo != null) {
            if (!mobNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                AvToast.makeText(mContext, "网络无连接");
            } else {
                AvToast.makeText(mContext, "已连接到网络");
            }
        }

    }
}
