/*
 * Thin relay activity that opens the landscape video capture screen with a 720p, medium-quality
 * configuration and a timestamped output file under PathHolder.TEMP. When that screen returns, it
 * passes the outcome back: on success the recorded path goes back under take_video, and any other
 * result returns RESULT_CANCELED. It finishes in both cases.
 */
package com.sylavex.topline.takevideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;

/**
 * 录像（当事人端线索）：交给录像库 VideoCaptureActivity 录到 PathHolder.TEMP，
 * 以 extra "take_video"（本地路径）返回调用者；取消时返回 RESULT_CANCELED。
 */
public class VideoCameraActivity extends Activity {
    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, for example after a configuration change, the capture screen was already
        // launched; starting it again would open a second recording, and the pending result still
        // arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        File dir = new File(PathHolder.TEMP);
        if (!dir.exists() && !dir.mkdirs()) {
            // Falls back to the app-specific external video directory when TEMP cannot be created.
            dir = getExternalFilesDir("video");
        }
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtra(VideoCaptureActivity.EXTRA_CAPTURE_CONFIGURATION, new CaptureConfiguration(
                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.MEDIUM));
        intent.putExtra(VideoCaptureActivity.EXTRA_OUTPUT_FILENAME,
                new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
        startActivityForResult(intent, REQUEST_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null) {
            // The path is read back from the capture screen's result, so the caller receives
            // whatever location the library reports.
            String path = data.getStringExtra(VideoCaptureActivity.EXTRA_OUTPUT_FILENAME);
            setResult(RESULT_OK, new Intent().putExtra("take_video", path));
        } else {
            // Covers the user cancelling, a capture error, a missing result intent and any other
            // request code alike.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
