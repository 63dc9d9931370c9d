/*
 * Checks the Wi-Fi and mobile states from ConnectivityManager on each broadcast it receives. If
 * either one is connected, it posts a PERSON_CONN Message on the default EventBus. If both states
 * are known and neither is connected, it shows a toast instead.
 */
package com.sylavex.topline.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylavex.topline.beans.Message;
import com.sylavex.topline.beans.OperaterType;
import com.sylavex.topline.utils.AvToast;

import org.greenrobot.eventbus.EventBus;

public class NetWorkReceiver extends BroadcastReceiver {
    /**
     * 当前网络是否有效
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // devices without a given radio return no NetworkInfo for it
        NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A null state means the device returned no NetworkInfo for that radio, and the branches
        // below treat that case separately.
        NetworkInfo.State wifiState = wifiInfo != null ? wifiInfo.getState() : null;
        NetworkInfo.State mobileState = mobileInfo != null ? mobileInfo.getState() : null;
        // The checks run in order: mobile-only connection, then both disconnected, then Wi-Fi
        // connected. Wi-Fi CONNECTED with mobile DISCONNECTED skips the first two and posts in the
        // third. If mobileInfo is null and Wi-Fi is disconnected, no branch matches, so there is
        // no toast and no event.
        if (wifiState != null && mobileState != null && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED == mobileState) {
            // connect mobile
            EventBus.getDefault().post(new Message("", OperaterType.PERSON_CONN));
        } else if (wifiState != null && mobileState != null && NetworkInfo.State.CONNECTED != wifiState && NetworkInfo.State.CONNECTED != mobileState) {
            //当前网络不可用
            AvToast.makeText(context, "网络无连接");
        } else if (wifiState != null && NetworkInfo.State.CONNECTED == wifiState) {
            // connect wifi
            EventBus.getDefault().post(new Message("", OperaterType.PERSON_CONN));
        }

    }


}
