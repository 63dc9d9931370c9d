/*
 * Deletes a file or a whole directory tree depth-first, removing children before their parent
 * because File.delete only removes empty directories.
 */
package com.sylavex.topline.update;

import java.io.File;

/**
 * 文件删除。
 */
public class FileUtils {

    /**
     * 删除文件或整个目录，返回删除后路径是否已不存在。
     */
    public static boolean delFile(String path) {
        if (path == null) {
            return true;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        // Counts as success if delete worked or the path is already gone, so a missing path gives
        // true. A child that could not be deleted shows up as the parent's delete failing.
        return file.delete() || !file.exists();
    }
}
