/*
 * Turns an IM status code into a toast: code 0 returns silently, each listed pair of codes shares
 * one message, and any other code shows a generic failure text with the number, so 12345 gives
 * "操作失败(12345)".
 */
package com.sylavex.topline.utils;

import android.content.Context;

/**
 * IM 接口返回码的提示：0 为成功不提示，其它码提示对应原因（未知码提示码值）。
 */
public class HandleResponseCode {

    public static void onHandle(Context context, int status, boolean isCenter) {
        String msg;
        switch (status) {
            case 0:
                return;
            case 871300:
            case 871310:
                msg = "网络连接失败，请检查网络";
                break;
            case 898002:
            case 801003:
                msg = "用户不存在";
                break;
            case 871104:
            case 899001:
                msg = "用户未登录";
                break;
            case 898009:
            case 899010:
                msg = "群组不存在";
                break;
            default:
                msg = "操作失败(" + status + ")";
                break;
        }
        AvToast.makeText(context, msg);
    }
}
