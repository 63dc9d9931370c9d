/*
 * Wraps private SharedPreferences in static calls. Typed values go to FILE_NAME, channel strings
 * to FILE_CHANNEL, and lists are stored as Gson JSON strings. Each write opens its own editor and
 * calls apply(), so a change is visible in memory at once and written to disk in the background.
 * Several puts in a row are separate commits, not one atomic group.
 */
package com.sylavex.topline.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sylavex.topline.Base.ContextApplicationLike;

import java.util.List;

/**
 * SharedPreferences 存取（明文）。一般数据存在 "share_data"，新闻频道数据单独存在
 * "share_key_news_channel"，可用 clear 整体清掉。
 */
public class SpUtils {

    public static final String FILE_NAME = "share_data";
    public static final String FILE_CHANNEL = "share_key_news_channel";

    /**
     * Context.getSharedPreferences returns one cached instance per name within the process, so
     * looking it up on every call is cheap.
     */
    private static SharedPreferences sp(String name) {
        return ContextApplicationLike.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static SharedPreferences sp() {
        return sp(FILE_NAME);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * 以 JSON 形式保存一个列表。
     */
    public static <T> void setDataList(String key, List<T> list) {
        // A null list removes the key instead of storing the text "null", so a later read falls
        // back to its default.
        if (list == null) {
            remove(key);
            return;
        }
        // Stored as a JSON array string in FILE_NAME; for example a list of "a" and "b" is saved
        // as ["a","b"].
        putString(key, new Gson().toJson(list));
    }

    public static void putStringChannel(String key, String value) {
        sp(FILE_CHANNEL).edit().putString(key, value).apply();
    }

    public static String getStringChannel(String key, String defValue) {
        return sp(FILE_CHANNEL).getString(key, defValue);
    }

    /**
     * 清空名为 name 的整个存储文件。
     */
    public static void clear(String name) {
        // Accepts any file name; clear(FILE_CHANNEL) wipes only the channel data and leaves
        // FILE_NAME untouched.
        sp(name).edit().clear().apply();
    }
}
