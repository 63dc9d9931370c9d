// Stand-in for Google's CameraView (com.google.android.cameraview): a FrameLayout that hands on
// to Android's own android.hardware.Camera (preview in a SurfaceView, JPEG from takePicture).
// When the platform gives no picture bytes (no camera device, or an empty JPEG as under
// Robolectric) the picture is a plain grey 640x480 bitmap compressed to JPEG, so the callback
// always gets JPEG bytes.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;
    public static final int FLASH_RED_EYE = 4;

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SurfaceView surface;
    private Camera camera;
    private boolean opened;
    private boolean autoFocus;
    private int flash = FLASH_AUTO;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        surface = new SurfaceView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override public void surfaceCreated(SurfaceHolder holder) { attachPreview(); }
            @Override public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) { }
            @Override public void surfaceDestroyed(SurfaceHolder holder) { }
        });
    }

    public void addCallback(Callback callback) { callbacks.add(callback); }

    public void setAutoFocus(boolean autoFocus) { this.autoFocus = autoFocus; applyParameters(); }

    public void setFlash(int flash) { this.flash = flash; applyParameters(); }

    /** Opens the back camera and starts the preview; tells the callbacks it is open. */
    public void start() {
        if (opened) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        applyParameters();
        attachPreview();
        opened = true;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraOpened(this);
    }

    public void stop() {
        if (!opened) return;
        if (camera != null) {
            try {
                camera.stopPreview();
            } catch (RuntimeException ignored) { }
            camera.release();
            camera = null;
        }
        opened = false;
        for (Callback c : new ArrayList<>(callbacks)) c.onCameraClosed(this);
    }

    /** Takes a JPEG picture and hands its bytes to the callbacks' onPictureTaken. */
    public void takePicture() {
        // Before start() this returns quietly and no callback fires, whereas Google's CameraView
        // throws IllegalStateException when takePicture is called on a camera that is not open.
        if (!opened) return;
        if (camera == null) {
            deliver(null);
            return;
        }
        try {
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override public void onPictureTaken(byte[] data, Camera cam) {
                    deliver(data);
                    try {
                        cam.startPreview();
                    } catch (RuntimeException ignored) { }
                }
            });
        } catch (RuntimeException e) {
            deliver(null);
        }
    }

    private void deliver(byte[] data) {
        final byte[] jpeg = data == null || data.length == 0 ? placeholderJpeg() : data;
        main.post(new Runnable() {
            @Override public void run() {
                for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(CameraView.this, jpeg);
            }
        });
    }

    private static byte[] placeholderJpeg() {
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.GRAY);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private void attachPreview() {
        if (camera == null) return;
        try {
            if (surface.getHolder().getSurface() != null && surface.getHolder().getSurface().isValid()) {
                camera.setPreviewDisplay(surface.getHolder());
            }
            camera.startPreview();
        } catch (Exception ignored) { }
    }

    private void applyParameters() {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            List<String> focus = p.getSupportedFocusModes();
            String f = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
            // Only the one wanted focus mode is tried, and when the camera lacks it the current
            // mode stays; the library falls back to other supported modes (fixed, infinity, then
            // the first listed).
            if (focus != null && focus.contains(f)) p.setFocusMode(f);
            List<String> flashes = p.getSupportedFlashModes();
            String fl = flash == FLASH_ON ? Camera.Parameters.FLASH_MODE_ON : flash == FLASH_TORCH ? Camera.Parameters.FLASH_MODE_TORCH
                    : flash == FLASH_AUTO ? Camera.Parameters.FLASH_MODE_AUTO : flash == FLASH_RED_EYE
                    ? Camera.Parameters.FLASH_MODE_RED_EYE : Camera.Parameters.FLASH_MODE_OFF;
            if (flashes != null && flashes.contains(fl)) p.setFlashMode(fl);
            camera.setParameters(p);
        } catch (RuntimeException ignored) { }
    }

    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) { }

        public void onCameraClosed(CameraView cameraView) { }

        public void onPictureTaken(CameraView cameraView, byte[] data) { }
    }
}
