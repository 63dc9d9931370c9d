/*
 * Holds two plain public static switches that start as true; a change made anywhere is seen
 * process-wide.
 */
package com.sylavex.topline.update.updateapputils;

/**
 * 应用更新下载的开关：是否在通知栏显示下载进度；Android 7.0 及以上安装时是否用 FileProvider 地址。
 */
public class UpdateAppUtils {

    public static boolean showNotification = true;
    public static boolean needFitAndroidN = true;
}
