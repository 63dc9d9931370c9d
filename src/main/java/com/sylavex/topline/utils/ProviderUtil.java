/*
 * Builds the FileProvider authority by appending ".provider" to the package name.
 */
package com.sylavex.topline.utils;

import android.content.Context;

/**
 * Description:FileProvider的authority名称
 *
 */
public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
