package com.sylavex.topline.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferencesHelper {

    Context context;
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * 构造函数
     *
     * @param
     * @param filename 访问本地文件标识
     */
    public PreferencesHelper(Context context, String filename) {
        this.context = context;
        // Each filename is a separate private preferences file.
        sp = context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * 保存Value方法
     *
     * @param key
     * @param value
     */

    public void setValue(String key, String value) {

        // Each setter takes a fresh editor and commits synchronously on the calling thread. The
        // boolean result of commit is ignored.
        editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取Value
     *
     * @param key
     * @return
     */
    public String getValue(String key, String defaultValue) {

        return sp.getString(key, defaultValue);

    }

    /**
     * 获取Value
     *
     * @param key
     * @return
     */
    public String getValue(String key) {

        // A missing key returns "" rather than null.
        return sp.getString(key, "");

    }

    /**
     * 保存Value方法
     *
     * @param key
     * @param value
     */
    public void setValue(String key, int value) {

        editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 保存Value方法
     *
     * @param key
     * @param value
     */
    public void setValue(String key, long value) {

        editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取Value
     *
     * @param key
     * @return
     */
    public int getValueInt(String key) {

        // A missing key returns 0. Reading a key stored under another type throws
        // ClassCastException.
        return sp.getInt(key, 0);

    }

    /**
     * 获取Value
     *
     * @param key
     * @return
     */
    public long getValueLong(String key, long defaultValue) {

        return sp.getLong(key, defaultValue);

    }

    /**
     * 获取Value
     *
     * @param key
     * @return
     */
    public int getValueInt(String key, int defaultValue) {

        return sp.getInt(key, defaultValue);

    }

    /**
     * 保存Value方法
     *
     * @param key
     * @param value
     */
    public void setValue(String key, boolean value) {

        editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * 获取Value
     *
     * @param key
     * @return
     */
    public boolean getValueBoolean(String key, boolean defaultValue) {

        return sp.getBoolean(key, defaultValue);

    }

    /**
     * 获取缓存大小
     *
     * @return
     */
    public int getSize() {

        // Calls getAll twice, so each call builds the map again.
        return sp.getAll() == null ? 0 : sp.getAll().size();

    }

    /**
     * 删除key-value
     *
     * @param key
     */
    public void remove(String key) {
        // Uses the editor kept from the constructor or the last setter, not a fresh one.
        editor.remove(key);
        editor.commit();
    }

    /**
     * 获取所有Value
     *
     * @return
     */
    public Map<String, ?> getAll() {

        return sp.getAll();
    }

    /**
     * 清空缓存Value
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }
}
