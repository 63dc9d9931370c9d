/*
 * Event describing download state, with no setters. Receivers must tell the kinds apart by the
 * flags, because progress, failure and both completion events share this type. A failure carries
 * progress 0 and a null savePath, and only the install event sets insatall to true.
 */
package com.sylavex.topline.newwork;

/**
 * EventBus 事件：安装包下载进度（0-100）、下载结束或失败（cancelProgress）、下载完成待安装（insatall + savePath）。
 */
public class DownloadInfo {
    private int progress;
    private boolean cancelProgress;
    private boolean insatall;
    private String savePath;

    public DownloadInfo(int progress, boolean cancelProgress, boolean insatall, String savePath) {
        this.progress = progress;
        this.cancelProgress = cancelProgress;
        this.insatall = insatall;
        this.savePath = savePath;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isCancelProgress() {
        return cancelProgress;
    }

    public boolean isInsatall() {
        return insatall;
    }

    public String getSavePath() {
        return savePath;
    }
}
