/*
 * Glide transformation that center-crops a bitmap and then rounds its corners with a radius given
 * in dp. equals, hashCode and the disk cache key depend only on the radius, so Glide treats two
 * instances with the same radius as the same transformation.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再把四角裁成 dp 半径的圆角。
 */
public class GlideRoundTransform extends CenterCrop {

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Uses the system display density rather than the context's; 4dp at density 3 gives a 12px
        // radius.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("GlideRoundTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key string must change whenever the output would, or Glide can serve cached images
        // with the wrong corners.
        messageDigest.update(("GlideRoundTransform" + radius).getBytes(StandardCharsets.UTF_8));
    }
}
