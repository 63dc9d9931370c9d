/*
 * Reads one boolean from the app's default SharedPreferences; this class never writes the key, so
 * the result is false until something else sets pref_high_quality.
 */
package com.sylavex.topline.mvp.newrecorder;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 录音设置：是否高音质录音（44.1kHz / 192kbps），默认关闭。
 */
public class MySharedPreferences {
    private static final String PREF_HIGH_QUALITY = "pref_high_quality";

    public static boolean getPrefHighQuality(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_HIGH_QUALITY, false);
    }
}
