/*
 * Shows a file's name and location in a plain text screen, then hands the file to another app
 * through an ACTION_VIEW intent whose MIME type comes from the file extension. Web addresses are
 * passed on unchanged, while local files go through a content Uri with read permission granted.
 * Every failure is reported by replacing or appending to the same text.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 文件查看：extra "path" 为本地文件或网络地址。交给能打开该类型的应用查看（本地文件经
 * FileProvider 授权）；没有可用的应用时显示文件名和位置。
 */
public class FileDisplayActivity extends Activity {

    public static void openActivity(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("path", path);
        // Starting an activity from a non-Activity context, such as the application, needs a new
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("path");
        TextView tv = new TextView(this);
        tv.setPadding(32, 32, 32, 32);
        tv.setTextColor(0xFF222222);
        setContentView(tv);
        if (path == null || path.isEmpty()) {
            tv.setText("文件不存在");
            return;
        }
        // The name is everything after the last slash; with no slash lastIndexOf gives -1, so the
        // whole path is used.
        tv.setText(path.substring(path.lastIndexOf('/') + 1) + "\n" + path);
        // Spaces are encoded because getFileExtensionFromUrl gives an empty extension for them;
        // for example, "a b.pdf" becomes "a%20b.pdf" and gives "pdf".
        String ext = MimeTypeMap.getFileExtensionFromUrl(path.replace(" ", "%20"));
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        Uri uri;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            uri = Uri.parse(path);
        } else {
            File f = new File(path);
            if (!f.exists()) {
                tv.setText("文件不存在：" + path);
                return;
            }
            try {
                // getUriForFile throws when the file is outside the provider's configured paths,
                // and the plain file Uri is used instead.
                uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f);
            } catch (Exception e) {
                uri = Uri.fromFile(f);
            }
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(view);
        } catch (ActivityNotFoundException e) {
            tv.append("\n没有可以打开此文件的应用");
        }
    }
}
