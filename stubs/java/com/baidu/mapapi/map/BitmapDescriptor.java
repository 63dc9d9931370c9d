// Stand-in for Baidu Map SDK's BitmapDescriptor: an icon picture, either a drawable resource
// (drawn with the map's context) or a bitmap rendered from a view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    final int resId;
    final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }

    Drawable toDrawable(Context context) {
        if (bitmap != null) return new BitmapDrawable(context.getResources(), bitmap);
        try {
            return context.getResources().getDrawable(resId, context.getTheme());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
        }
    }
}
