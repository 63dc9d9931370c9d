/*
 * Gates every logcat call on one static flag that starts false, so nothing is printed until
 * setDebug(true) runs. The one-argument forms log under the tag "PLog", and String.valueOf prints
 * a null message as "null".
 */
package com.sylavex.topline.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志工具。d/i/v/e 只在 setDebug(true) 之后输出到 logcat（loadProperties 按环境设置）；
 * outPutLog 不论开关都追加写入 PathHolder.FILE_PLOG 下当天的日志文件。
 */
public class PLog {
    private static final String TAG = "PLog";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void v(Object msg) {
        v(TAG, msg);
    }

    public static void v(String tag, Object msg) {
        if (debug) Log.v(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (debug) Log.e(tag, String.valueOf(msg));
    }

    /**
     * 追加一行带时间的日志到 plog/yyyy-MM-dd.txt；写不了（无存储权限等）只打印到 logcat。
     */
    public static synchronized void outPutLog(String msg) {
        // One Date supplies both the time stamp and the file name, so a line written around
        // midnight goes to the file of the day its stamp shows; the method is synchronized, so
        // concurrent callers append whole lines one after another.
        Date now = new Date();
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA).format(now) + " " + msg + "\n";
        File dir = new File(PathHolder.FILE_PLOG);
        FileWriter writer = null;
        try {
            if (!dir.exists()) dir.mkdirs();
            // Passing true to FileWriter appends. A failed mkdirs shows up here as an IOException,
            // and only a warning reaches logcat.
            writer = new FileWriter(new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + ".txt"), true);
            writer.write(line);
        } catch (IOException e) {
            Log.w(TAG, "outPutLog: " + msg);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
