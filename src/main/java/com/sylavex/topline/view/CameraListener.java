/*
 * Callback that receives a captured image as a Bitmap.
 */
package com.sylavex.topline.view;

import android.graphics.Bitmap;

public interface CameraListener {
    void onCaptured(Bitmap bitmap);
}
