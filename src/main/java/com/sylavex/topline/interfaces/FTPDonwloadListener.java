package com.sylavex.topline.interfaces;

/**
 * FTP 下载进度回调：download 报告已下载字节数（total 为总大小），downloadReplyCode 报告结束时的
 * FTP 应答码（成功或失败）和文件名或消息。
 */
public interface FTPDonwloadListener {
    void download(long total, long downloaded, String name);

    void downloadReplyCode(int code, String name);
}
