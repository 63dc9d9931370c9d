/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively. Clearing deletes their contents but leaves both cache roots in place. The external
 * directory is skipped when it is unavailable.
 */
package com.sylavex.topline.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存大小与清理：应用内部缓存目录和外部缓存目录。
 */
public class CacheDataManager {

    /**
     * 缓存总大小的文字，如 "0.00KB"、"1.25MB"。
     */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += folderSize(context.getExternalCacheDir());
        }
        // Under 1024 bytes the size is shown as a fraction of a KB, so 512 bytes gives "0.50KB".
        // Larger sizes go to StringUtils.FormetFileSize. String.format uses the default locale for
        // the decimal separator.
        return size < 1024 ? String.format("%.2fKB", size / 1024.0) : StringUtils.FormetFileSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long folderSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        // A plain file counts its own length; a directory whose listing fails counts as 0.
        if (dir.isFile()) return dir.length();
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) size += folderSize(f);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Children are deleted first so each directory is empty when its own delete runs.
            if (f.isDirectory()) deleteContents(f);
            f.delete();
        }
    }
}
