/*
 * PhotoView subclass that adds only the two standard constructors; zoom and gesture handling are
 * inherited from PhotoView.
 */
package com.sylavex.topline.view.imagebrowsing;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * 可双指缩放、双击放大的图片（看大图用）。
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
