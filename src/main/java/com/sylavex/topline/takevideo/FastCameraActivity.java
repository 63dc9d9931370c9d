/*
 * Builds a full-screen camera screen in code: a CameraView with Cancel and Take buttons over it.
 * Tapping Take calls takePicture, and the CameraView callback hands the image bytes to
 * savePicture. savePicture writes them to a timestamped file and then either finishes at once or
 * keeps the path for the back button. The camera starts in onResume and stops in onPause, so it is
 * released whenever the screen leaves the foreground.
 */
package com.sylavex.topline.takevideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.cameraview.CameraView;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 快速拍照（当事人端线索、执行110）：拍一张照片存到 PathHolder.TEMP，
 * 以 extra "take_photo"（本地路径）返回调用者。"isBack" 为 true 时拍完即返回，否则留在本页可重拍，按返回键带回最后一张。
 */
public class FastCameraActivity extends Activity {
    private CameraView mCameraView;
    private boolean isBack;
    /**
     * Blocks a second takePicture until the previous picture has been saved, so rapid taps do not
     * queue several captures.
     */
    private boolean busy;
    /**
     * Path of the most recent saved photo; null means none yet, which makes the back button return
     * RESULT_CANCELED.
     */
    private String lastPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true, so a caller that passes nothing gets take-and-return behaviour.
        isBack = getIntent().getBooleanExtra("isBack", true);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mCameraView = new CameraView(this);
        root.addView(mCameraView, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> onBackPressed());
        Button take = new Button(this);
        take.setText("拍照");
        take.setOnClickListener(v -> takePicture());
        bar.addView(cancel);
        bar.addView(take);
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        mCameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onPictureTaken(CameraView cameraView, byte[] data) {
                savePicture(data);
            }
        });
    }

    private void takePicture() {
        if (busy) {
            return;
        }
        busy = true;
        mCameraView.takePicture();
    }

    private void savePicture(byte[] data) {
        File dir = new File(PathHolder.TEMP);
        if (!dir.exists() && !dir.mkdirs()) {
            // Falls back to the app-specific external camera directory when TEMP cannot be
            // created.
            dir = getExternalFilesDir("camera");
        }
        // The millisecond timestamp keeps retakes from overwriting each other, so earlier shots
        // stay on disk.
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            os.write(data);
            // Set only after a successful write, so a failed save keeps the previous photo, if
            // there is one.
            lastPath = file.getAbsolutePath();
        } catch (IOException e) {
            // runOnUiThread lets the toast work whichever thread delivers the camera callback.
            runOnUiThread(() -> Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show());
        }
        // Cleared on failure as well, so the user can try again after a failed save.
        busy = false;
        // With isBack false, or when no photo has been saved yet, the screen stays open for
        // another shot.
        if (isBack && lastPath != null) {
            runOnUiThread(this::finishWithPhoto);
        }
    }

    private void finishWithPhoto() {
        setResult(RESULT_OK, new Intent().putExtra("take_photo", lastPath));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (lastPath != null) {
            finishWithPhoto();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        // The camera is stopped before super.onPause so it is released before the activity
        // finishes pausing.
        mCameraView.stop();
        super.onPause();
    }
}
