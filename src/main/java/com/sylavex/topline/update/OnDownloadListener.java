package com.sylavex.topline.update;

/**
 * DownloadManager 的下载回调，都在主线程回调。
 */
public interface OnDownloadListener {

    /** 下载进度 0-100 */
    void onProgress(int progress);

    /** 下载完成，文件已写好 */
    void onSuccess();

    /** 服务器没有给出文件（非 2xx 应答） */
    void onFailed();

    void onPaused();

    void onCanceled();

    /** 网络或写文件出错 */
    void onException();
}
