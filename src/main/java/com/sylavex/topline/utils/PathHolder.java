/*
 * Builds absolute directory paths for the app's folders under the external storage root, and
 * creates the core ones on demand. Every path ends in a slash, and getRoot strips any trailing
 * slash from the root so that joins give a single separator.
 */
package com.sylavex.topline.utils;

import android.os.Environment;

import java.io.File;

public class PathHolder {
    public static final String ROOT = getRoot() + "/topline/";                //根节点目录
    public static final String TEMP = getRoot() + "/topline/temp/";  //缓存
    public static final String CATCH = getRoot() + "/topline/catch/";  //缓存
    /**
     * Static fields initialize in source order, so TEMP, SYSTEM and ROOT must stay declared above
     * the fields that concatenate them.
     */
    public static final String FILE_CACHE = TEMP +"file/";  //文件
    public static final String IMAGE_CACHE = TEMP +"image/";  // 图品
    public static final String AMANUENSIS = TEMP +"amanuensis/";
    public static final String SYSTEM =ROOT +"sys/";  // 本地文件数据保存位置
    public static final String TABEL =getRoot()+"/autoTable/";

    public static final String DOWNLOAD_DIR = "upload/";
    public static final String IMAGE_LOADER_PATH = SYSTEM+"images/";  // 本地文件数据保存位置
    public static final String FILE_DOWNLOADPATH =getRoot() +"/topline/取证记录/";    //取证记录
    public static final String FILE_DOWNLOADWENSHUPATH =getRoot() + "/topline/文书/";//下载的文书PDF文件
    public static final String FILE_MESSAGE_IMAGE =getRoot() + "/topline/message/image/";//下载的图片缓存路径
    public static final String FILE_THUMBNAIL =getRoot() + "/topline/catch/thumbnail/";//缩略图
    public static final String FILE_PLOG =getRoot() + "/topline/plog/";//日志
    public static final String FILE_DOWNLOADANNOUNCEMENTEPATH =getRoot() + "/topline/联络台/";//联络台
    public static final String FILE_DOWNLOAD_HEALTH =getRoot() + "/topline/健康管理/";//健康管理数据
    public static final String FILE_DOWNLOAD_DOCUMENT =getRoot() + "/topline/文书/";//文书数据
    /**
     * 取到外部存储根目录，去掉末尾的斜杠
     *
     * @return root
     */
    public static String getRoot() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // For example, a root of /sdcard/ becomes /sdcard, so ROOT reads /sdcard/topline/ rather
        // than /sdcard//topline/.
        if (path.endsWith("/")) return path.substring(0, path.length() - 1);
        else return path;

    }

    public static boolean mkAllPath() {
        // Only these seven folders are created here; the other path constants are not made by this
        // method.
        String pathArray[] = new String[] { ROOT, TEMP,CATCH,FILE_CACHE , IMAGE_CACHE, SYSTEM,IMAGE_LOADER_PATH};
        for (String path : pathArray) {
            // Stops at the first folder that cannot be made and returns false, leaving the later
            // ones uncreated.
            if (!mkdir(new File(path)))
                return false;
        }
        return true;
    }

    static boolean mkdir(File path) {
        // An existing entry counts as success even if it is not a directory; mkdirs also creates
        // any missing parents.
        return path.exists() ? true : path.mkdirs();
    }

}
