/*
 * Callbacks for one queued download: start with total length, progress, finish, or failure (null
 * when all are cancelled).
 */
package com.sylavex.topline.update.downloadfile.queuedownloadfile;

/**
 * 下载监听
 */
public interface OnDownloadListener {

    void onFailure(Exception e);

    void onStart(long total);

    void onProgress(long numBytes, long totalBytes, float percent, float speed);

    void onFinish();
}
