/*
 * Has no screen of its own: on first creation it opens the system content picker for images. When
 * the result arrives, it copies each chosen item into cache/picker and returns their absolute
 * paths under KEY_RESULT before finishing. Multiple selection is requested only when select_mode
 * equals MODE_MULTI, and max_num caps how many paths come back.
 */
package com.sylavex.topline.utils.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.database.Cursor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选择图片/文件：extras select_mode（0 单选，1 多选）、max_num（最多个数）、is_show_camera；
 * 交给系统选取，把选中的内容复制到应用缓存目录，以 "picker_result"（本地路径列表）返回。
 */
public class PhotoPickerActivity extends Activity {
    public static final String KEY_RESULT = "picker_result";
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_MAX_MUN = "max_num";
    public static final int MODE_MULTI = 1;
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the pending result still arrives in onActivityResult, so the picker is
        // launched only on first creation to avoid opening a second one.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_SELECT_MODE, 0) == MODE_MULTI);
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns RESULT_CANCELED with no extras.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Multiple picks arrive as ClipData, while a single pick may come only through getData;
        // ClipData is used whenever it is present.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // A missing extra means 9; zero or negative values are raised to 1.
        int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_MUN, 9));
        File dir = new File(getCacheDir(), "picker");
        dir.mkdirs();
        ArrayList<String> paths = new ArrayList<>();
        // Only successful copies count toward max, so a failed item lets a later one take its
        // place.
        for (int i = 0; i < uris.size() && paths.size() < max; i++) {
            // The time and index prefix keeps names distinct when two picks share a display name.
            File to = new File(dir, System.currentTimeMillis() + "_" + i + "_" + name(uris.get(i)));
            if (copy(uris.get(i), to)) {
                paths.add(to.getAbsolutePath());
            }
        }
        // Returns RESULT_OK even when the list is empty because every copy failed.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_RESULT, paths));
        finish();
    }

    /**
     * Content Uris are asked for their display name; "image.jpg" is used when the provider gives
     * none or the query fails.
     */
    private String name(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath()).getName();
        }
        try (Cursor c = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (Exception ignored) {
            // 取不到名字时用默认名
        }
        return "image.jpg";
    }

    private boolean copy(Uri uri, File to) {
        // Both streams are closed by try-with-resources; any open, read or write failure returns
        // false.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(to)) {
            if (in == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
