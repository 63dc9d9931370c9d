package com.sylavex.topline.update.downloadfile;

/**
 * Sizes are long here, while the currentDowned column of DownKeepFileBean is an int.
 */
public interface ProgressListener {
    /**
     * @param fileSizeDownloaded 已下载文件大小
     * @param fileSize           文件大小
     * @param done               是否下载完成
     */
    void onProgress(long fileSizeDownloaded, long fileSize, boolean done);
}
