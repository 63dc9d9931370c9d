/*
 * Immutable value describing one local media item.
 */
package com.sylavex.topline.mediaselector.bean;

/**
 * 本机媒体库中的一个图片或视频：路径、加入时间（秒）、时长（毫秒，图片为 0）。
 */
public class LocalMedia {
    /**
     * All fields are final and are set only through the constructor.
     */
    private final String path;
    private final long date;
    private final long duration;

    public LocalMedia(String path, long date, long duration) {
        this.path = path;
        this.date = date;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDate() {
        return date;
    }

    public long getDuration() {
        return duration;
    }
}
