/*
 * Hands image selection to the system content picker, with multi-select if requested, and copies
 * each chosen image into a file derived from outPath. The result is returned through
 * PickerContract as a list of PhotoInfo entries. start packs the options into the intent, onCreate
 * launches the picker, and onActivityResult copies the files and finishes.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model.PhotoInfo;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model.PickerContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 选图：交给系统相册选取（可多选，最多 maxCount 张），把选中的图片复制到 outPath 所在目录，
 * 以 PickerContract 的格式返回。
 */
public class PickImageActivity extends Activity {
    private static final int REQUEST_SYSTEM_PICK = 1;
    private static final String EXTRA_OUT_PATH = "file_path";
    private static final String EXTRA_MULTI = "multi_select";
    private static final String EXTRA_MAX = "max_count";

    /**
     * @param from     来源（1 相册）
     * @param outPath  输出文件（多张时作为目录和前缀）
     * @param multi    是否多选
     * @param maxCount 最多张数
     */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multi, int maxCount,
                             boolean isSupportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra(EXTRA_OUT_PATH, outPath);
        intent.putExtra(EXTRA_MULTI, multi);
        intent.putExtra(EXTRA_MAX, maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker is launched only on first creation. After the activity is recreated, its
        // pending result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, false));
            startActivityForResult(pick, REQUEST_SYSTEM_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On cancel or missing data, the activity finishes without setResult, so the caller
        // receives RESULT_CANCELED.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // Multi-select results come as ClipData and a single pick comes through getData, so both
        // are collected into one list.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // Defaults to 9. URIs beyond max are dropped.
        int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        String out = getIntent().getStringExtra(EXTRA_OUT_PATH);
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (int i = 0; i < uris.size() && i < max; i++) {
            // Example: outPath "/x/img.jpg" with three picks gives "/x/img.jpg", "/x/1_img.jpg"
            // and "/x/2_img.jpg". A null outPath uses "pick.jpg" in the cache directory.
            File f = new File(out == null ? new File(getCacheDir(), "pick.jpg").getPath() : out);
            if (i > 0) {
                f = new File(f.getParentFile(), i + "_" + f.getName());
            }
            // A failed copy is skipped, so the list can be shorter than the selection. The size is
            // read after the copy.
            if (copy(uris.get(i), f)) {
                photos.add(new PhotoInfo(f.getAbsolutePath(), f.length()));
            }
        }
        // RESULT_OK is returned even when no image was copied.
        setResult(RESULT_OK, PickerContract.makeDataIntent(photos));
        finish();
    }

    /**
     * Creates the parent directories, then streams the content in 8 KB chunks. A null input stream
     * or any exception returns false. Both streams are closed by try-with-resources.
     */
    private boolean copy(Uri uri, File to) {
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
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
