/*
 * SurfaceView that runs the legacy Camera API on the front camera and captures still photos. The
 * surface callbacks drive the camera's life: creation opens the camera and starts the preview, a
 * size change restarts it, and destruction releases it. captureImage takes a picture, restarts the
 * preview, mirrors and rotates the JPEG into a Bitmap, and hands it to the CameraListener. It
 * passes null when there is no camera, takePicture throws, or the data cannot be decoded. The
 * camera field is the shared state, and openCamera does nothing while it is set.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.sylavex.topline.utils.PLog;

/**
 * 前置摄像头预览（人脸认证）。captureImage 拍一张照片，镜像翻转后通过 CameraListener 交回。
 */
@SuppressWarnings("deprecation")
public class FrontCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "FrontCameraPreview";
    private Camera camera;
    private CameraListener cameraListener;

    public FrontCameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public void setCameraListener(CameraListener listener) {
        this.cameraListener = listener;
    }

    private int frontCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // Falls back to camera 0 when none faces front, and to -1 when the device has no camera at
        // all.
        return Camera.getNumberOfCameras() > 0 ? 0 : -1;
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        int id = frontCameraId();
        if (id < 0) {
            PLog.e(TAG, "no camera");
            return;
        }
        try {
            camera = Camera.open(id);
            // A 90-degree turn makes the preview upright on a portrait screen; it does not rotate
            // captured pictures, so onPictureTaken rotates the bitmap itself.
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            PLog.e(TAG, "open camera failed " + e.getMessage());
            // Clears the field so that later calls see no camera and either retry opening or
            // deliver null.
            camera = null;
        }
    }

    public void startPreview() {
        openCamera();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            PLog.e(TAG, "startPreview " + e.getMessage());
        }
    }

    /** 拍照；没有相机或拍照失败时回调 null */
    public void captureImage() {
        if (camera == null) {
            // Tries to open the camera on demand when no preview has started yet.
            startPreview();
        }
        if (camera == null) {
            deliver(null);
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera c) {
                    // The preview is restarted only when this callback belongs to the current
                    // camera, because takePicture stops the preview and a released camera must not
                    // be touched.
                    if (camera == c) {
                        try {
                            c.startPreview();
                        } catch (Exception e) {
                            PLog.e(TAG, "startPreview " + e.getMessage());
                        }
                    }
                    Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        Matrix m = new Matrix();
                        // Flips horizontally, then rotates by -90 degrees; a 640x480 picture
                        // becomes a 480x640 bitmap.
                        m.postScale(-1, 1);
                        m.postRotate(-90);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    }
                    deliver(bitmap);
                }
            });
        } catch (Exception e) {
            PLog.e(TAG, "takePicture " + e.getMessage());
            deliver(null);
        }
    }

    private void deliver(Bitmap bitmap) {
        if (cameraListener != null) {
            cameraListener.onCaptured(bitmap);
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            try {
                // Any error from stopPreview is ignored so that release and clearing the field
                // still run.
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only an open camera with a valid surface is restarted, and startPreview sets the holder
        // again.
        if (camera != null && holder.getSurface() != null) {
            try {
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
}
