/*
 * Reports whether an active connection exists and which non-loopback IPv4 address the device
 * holds.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 网络状态。
 */
public class NetWorkUtils {

    /**
     * 是否有可用的网络连接。
     */
    @SuppressWarnings("deprecation")
    public static boolean checkEnable(Context context) {
        if (context == null) {
            return false;
        }
        // Goes through the application context, so passing an Activity or a Service gives the same
        // answer.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, or one that is still connecting, counts as unavailable.
        return info != null && info.isConnected();
    }

    /**
     * 本机的 IPv4 地址（非回环），取不到时为空串。
     */
    public static String getLocalIpAddress(Context context) {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en != null && en.hasMoreElements()) {
                Enumeration<InetAddress> addrs = en.nextElement().getInetAddresses();
                while (addrs.hasMoreElements()) {
                    InetAddress a = addrs.nextElement();
                    // Returns the first match in the order the system lists interfaces, so when
                    // several interfaces are up, any one of their addresses may come back.
                    if (!a.isLoopbackAddress() && a instanceof Inet4Address) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
