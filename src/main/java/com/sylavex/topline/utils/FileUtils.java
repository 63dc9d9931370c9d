/*
 * Tests a file name against a set of suffixes without regard to case.
 */
package com.sylavex.topline.utils;

import java.util.Locale;

/**
 * 按扩展名判断文件类别。
 */
public class FileUtils {

    /**
     * 文件名是否以数组中某个后缀结尾（不分大小写），如 "a.DOCX" 与 ".docx"。
     */
    public static boolean checkEndsWithInStringArray(String fileName, String[] endings) {
        if (fileName == null || endings == null) {
            return false;
        }
        // Locale.ROOT makes the lower-casing the same whatever the device locale is, for both the
        // name and each suffix.
        String name = fileName.toLowerCase(Locale.ROOT);
        for (String ending : endings) {
            if (name.endsWith(ending.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
