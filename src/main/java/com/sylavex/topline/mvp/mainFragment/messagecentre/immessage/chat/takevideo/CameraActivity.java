/*
 * Asks the system camera to write a photo to a timestamped file under the app's external "camera"
 * directory, then returns that file's path in the "take_photo" extra. The file path survives
 * activity recreation through the saved state, so the result check still looks at the file the
 * camera wrote.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.takevideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 拍照：交给系统相机拍到应用目录下的文件，返回 extra "take_photo"（本地路径）。
 */
public class CameraActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation, the saved path is reused instead of a new timestamped name.
        String savedPath = savedInstanceState == null ? null : savedInstanceState.getString("photo_path");
        photo = savedPath != null ? new File(savedPath)
                : new File(getExternalFilesDir("camera"), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        try {
            // The URI comes from the app's FileProvider at authority package name +
            // ".fileprovider". If that throws, a plain file URI is used instead.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photo);
        } catch (Exception e) {
            uri = Uri.fromFile(photo);
        }
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The capture intent is built every time but started only on first creation.
        if (savedInstanceState == null) {
            startActivityForResult(capture, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photo_path", photo.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A path is returned only if the camera reported success and the file exists. Otherwise
        // the caller gets the default canceled result.
        if (resultCode == RESULT_OK && photo.exists()) {
            setResult(RESULT_OK, new Intent().putExtra("take_photo", photo.getAbsolutePath()));
        }
        finish();
    }
}
