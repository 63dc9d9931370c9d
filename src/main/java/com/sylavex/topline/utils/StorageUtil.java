/*
 * Builds an absolute file path inside the directory of a StorageType, creating that directory and
 * any missing parents first.
 */
package com.sylavex.topline.utils;

import java.io.File;

/**
 * 按类别给出本地写入路径，目录不存在时创建。
 */
public class StorageUtil {

    public static String getWritePath(String fileName, StorageType type) {
        File dir = new File(type.getDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }
}
