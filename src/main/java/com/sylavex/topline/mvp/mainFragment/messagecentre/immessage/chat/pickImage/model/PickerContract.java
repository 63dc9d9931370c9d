/*
 * Defines how PickImageActivity returns its result: makeDataIntent stores the serializable
 * ArrayList under EXTRA_PHOTO_LIST, and getPhotos reads it back.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * PickImageActivity 返回结果的约定：选中的图片在 extra "photo_list"（PhotoInfo 列表）。
 */
public class PickerContract {
    public static final String EXTRA_PHOTO_LIST = "photo_list";

    public static Intent makeDataIntent(ArrayList<PhotoInfo> photos) {
        return new Intent().putExtra(EXTRA_PHOTO_LIST, photos);
    }

    /** 选中的图片，没有结果时为 null。 */
    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getPhotos(Intent data) {
        // The cast is unchecked. A missing extra also yields null.
        return data == null ? null : (List<PhotoInfo>) data.getSerializableExtra(EXTRA_PHOTO_LIST);
    }
}
