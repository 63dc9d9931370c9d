/*
 * Holds one album of local media: a fixed name, a mutable list of items and a checked flag for
 * selection.
 */
package com.sylavex.topline.mediaselector;

import com.sylavex.topline.mediaselector.bean.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 本机媒体的一个相册（第一个为“全部”），images 按加入时间从新到旧。
 */
public class LocalMediaFolder {
    private final String name;
    /**
     * The list is final but mutable; callers fill it through getImages(), which hands out the live
     * list.
     */
    private final List<LocalMedia> images = new ArrayList<>();
    /**
     * Starts false; it only marks the album as the currently selected one.
     */
    private boolean checked;

    public LocalMediaFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LocalMedia> getImages() {
        return images;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
