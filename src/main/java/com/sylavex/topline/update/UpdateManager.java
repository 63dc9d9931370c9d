/*
 * Holds one flag. volatile makes a write from one thread visible to reads on another without a
 * lock.
 */
package com.sylavex.topline.update;

/**
 * 版本更新的状态：是否正在下载更新包（个人中心持有它，避免重复下载）。
 */
public class UpdateManager {

    private volatile boolean downloading;

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }
}
