/*
 * One picked image, as a local absolute path and byte size. It is Serializable so PickerContract
 * can put a list of them in an Intent extra.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model;

import java.io.Serializable;

/**
 * 选中的一张图片：本地绝对路径和大小。
 */
public class PhotoInfo implements Serializable {
    private String absolutePath;
    private long size;

    public PhotoInfo(String absolutePath, long size) {
        this.absolutePath = absolutePath;
        this.size = size;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public long getSize() {
        return size;
    }
}
