/*
 * Loads a local image file with Glide, resized to the given width and height and center-cropped to
 * fill the ImageView; the request is tied to the activity's lifecycle.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * 图片选择器用的加载器：用 Glide 把本地图片按给定大小显示到 ImageView。
 */
public class GlideImageLoader {

    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity).load(new File(path)).apply(new RequestOptions().override(width, height).centerCrop()).into(imageView);
    }
}
