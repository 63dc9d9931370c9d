/*
 * Builds fixed directory paths under the external storage root as static strings, and can create a
 * core subset of them on disk. Each path is the slash-stripped storage root from getRoot plus a
 * "/topline/..." or "/autoTable/" suffix. Static fields initialise top to bottom, so derived paths
 * such as FILE_CACHE depend on TEMP, ROOT and SYSTEM being declared above them. mkAllPath creates
 * the core directories through mkdir.
 */
package com.sylavex.lawwisdom.utils;

import android.os.Environment;

import java.io.File;

/**
 * 项目名称：LawWisdom
 **/
public class PathHolder {

    public static String getRoot() {
        String sdRoot = Environment.getExternalStorageDirectory()
                .getAbsolutePath();     // 获取外部存储根目录

        // Stripping the slash keeps joined paths from doubling it; a root of
        // "/storage/emulated/0/" becomes "/storage/emulated/0", so ROOT reads
        // "/storage/emulated/0/topline/".
        if (sdRoot.endsWith("/")) {         // 如果是以斜杠(/)结尾，则去掉
            sdRoot = sdRoot.substring(0, sdRoot.length() - 1);
        }
        return sdRoot;
    }

    public static final String DOWNLOAD_DIR = "upload/";        // 下载目录
    /* 定义各目录   */
    public static final String ROOT = getRoot() + "/topline/";
    public static final String TEMP = getRoot() + "/topline/temp/";     // 临时目录
    public static final String CATCH = getRoot() + "/topline/catch/";   // 缓存目录
    public static final String FILE_CACHE = TEMP + "file/";             // 文件缓存
    public static final String IMAGE_CACHE = TEMP + "image/";           // 图片缓存
    public static final String AMANUENSIS = TEMP + "amanuensis/";
    public static final String SYSTEM = ROOT + "sys/";
    public static final String TABEL = getRoot() + "/autoTable/";
    public static final String IMAGE_LOADER_PATH = SYSTEM + "images/";
    public static final String FILE_DOWNLOADPATH = getRoot() + "/topline/取证记录/";//取证记录保存的地址
    public static final String FILE_DOWNLOADWENSHUPATH = getRoot() + "/topline/文书/";//文书保存的地址
    public static final String FILE_MESSAGE_IMAGE = getRoot() + "/topline/message/image/";//消息图片保存的地址
    public static final String FILE_THUMBNAIL = getRoot() + "/topline/catch/thumbnail/";//缩略图存放的路径
    public static final String FILE_PLOG = getRoot() + "/topline/plog/";

    // 创建所有所需目录。
    public static boolean mkAllPath() {
        // Only these seven paths are created here, and the loop returns false at the first
        // directory that cannot be made, leaving the later ones uncreated.
        String[] paths = new String[]{ROOT, TEMP, CATCH, FILE_CACHE, IMAGE_CACHE, SYSTEM, IMAGE_LOADER_PATH};
        for (int i = 0; i < paths.length; i++) {
            boolean canGoOn = mkdir(new File(paths[i]));      // 递归创建
            if (!canGoOn) return false;
        }
        return true;
    }

    // 创建目录（递归创建，如果目录存在，则不会重新创建）
    static boolean mkdir(File dir) {
        // An existing path counts as success without calling mkdirs, which returns false when the
        // directory is already there.
        if (!dir.exists()) {
            boolean result = dir.mkdirs();     // 递归创建目录
            return result;
        }
        return true;
    }

    public static final String FILE_DOWNLOADANNOUNCEMENTEPATH = getRoot() + "/topline/联络台/";//联络台文件保存的路径


    public static final String FILE_DOWNLOAD_HEALTH = getRoot() + "/topline/健康管理/";   //健康

    public static final String FILE_DOWNLOAD_DOCUMENT = getRoot() + "/topline/文书/";  //文书
}
