/*
 * Drives the send-file screen. onClick maps each category button to a system picker request made
 * through a headless DocumentFragment. The fragment copies each picked item into the app cache on
 * a new thread, and each finished copy calls add on the main thread. add enforces the five-file
 * cap together with the caller's havaSize count and updates the size text. The send button returns
 * the collected cache paths, and the return button closes without setting a result.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view.SendFileView;
import com.sylavex.topline.utils.CustomToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 发送文件的控制：点分类按钮按类型（文件按 mDocumentFragment 的 MIME 限制）交给系统选取，选中的
 * 文件在后台线程复制到缓存目录；点“发送”以 "msg_list_json"（本地路径列表）返回给调用方。调用方可用
 * "havaSize"（已有附件数）限制总数不超过 5 个。
 */
public class SendFileController implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private static final int MAX = 5;
    private final SendFileActivity mContext;
    private final SendFileView mView;
    /**
     * Absolute paths of the cache copies, in the order their copies finished.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    public final DocumentFragment mDocumentFragment;

    public SendFileController(SendFileActivity context, SendFileView view) {
        mContext = context;
        mView = view;
        mDocumentFragment = new DocumentFragment();
        // The fragment calls back into this controller, so the link is set before the fragment is
        // added.
        mDocumentFragment.controller = this;
        // commitNow attaches the fragment synchronously, so pick can call startActivityForResult
        // from the very first click.
        context.getSupportFragmentManger().beginTransaction().add(mDocumentFragment, "send_file_picker").commitNow();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.return_btn) {
            mContext.finish();
        } else if (id == R.id.send_file_btn) {
            if (selected.isEmpty()) {
                CustomToast.showToastMultipleClicks("请选择文件");
                return;
            }
            mContext.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("msg_list_json", selected));
            mContext.finish();
        } else if (id == R.id.actionbar_file_btn) {
            // Uses the fragment's replaceable document list; the other buttons pass fixed types.
            mDocumentFragment.pick(mDocumentFragment.selectionArgs);
        } else if (id == R.id.actionbar_album_btn) {
            mDocumentFragment.pick(new String[]{"image/*"});
        } else if (id == R.id.actionbar_video_btn) {
            mDocumentFragment.pick(new String[]{"video/*"});
        } else if (id == R.id.actionbar_audio_btn) {
            mDocumentFragment.pick(new String[]{"audio/*"});
        } else if (id == R.id.actionbar_other_btn) {
            mDocumentFragment.pick(new String[]{"*/*"});
        }
    }

    void add(String path) {
        // Worked example: with havaSize 3 and one file already added, 3 + 1 = 4 is below 5, so a
        // second file is accepted; the next call sees 3 + 2 = 5 and is refused.
        int had = mContext.getIntent().getIntExtra("havaSize", 0);
        if (had + selected.size() >= MAX) {
            CustomToast.showToastMultipleClicks("最多支持选择5个文件");
            return;
        }
        selected.add(path);
        // The total is re-summed over all paths on each call; File.length gives 0 for a file that
        // no longer exists.
        long bytes = 0;
        for (String s : selected) {
            bytes += new File(s).length();
        }
        mView.setSelectedSize(selected.size(), bytes);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /** 无界面的选取页：按 MIME 类型（selectionArgs）交给系统选取并接收结果。 */
    public static class DocumentFragment extends Fragment {
        private static final int REQUEST_PICK = 11;
        SendFileController controller;
        String[] selectionArgs = {"application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "text/plain"};

        public void setSelectionArgs(String[] selectionArgs) {
            this.selectionArgs = selectionArgs;
        }

        void pick(String[] mimes) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                    .setType(mimes.length == 1 ? mimes[0] : "*/*").putExtra(Intent.EXTRA_MIME_TYPES, mimes)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            startActivityForResult(i, REQUEST_PICK);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled pick, a different request code, missing data or an unset controller all
            // end here without copying.
            if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || controller == null) {
                return;
            }
            final Activity activity = requireActivity();
            // Copying runs off the main thread because reading content streams can block; items
            // are copied one after another in pick order.
            new Thread(() -> {
                // A multiple selection arrives as ClipData, while a single pick may arrive only as
                // getData, so both are checked.
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        copy(activity, data.getClipData().getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    copy(activity, data.getData());
                }
            }).start();
        }

        /** 在后台线程复制，结果回到界面线程 */
        private void copy(Activity activity, Uri uri) {
            String name = "file";
            try (Cursor c = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    name = c.getString(0);
                }
            } catch (Exception ignored) {
                // 取不到名字时用默认名
            }
            File dir = new File(activity.getCacheDir(), "send_file");
            dir.mkdirs();
            // Prefixing the current milliseconds separates copies of same-named files picked at
            // different times.
            File to = new File(dir, System.currentTimeMillis() + "_" + name);
            try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(to)) {
                byte[] buf = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read reports the end of the stream.
                while (in != null && (n = in.read(buf)) > 0) {
                    os.write(buf, 0, n);
                }
                // add touches the list and the views, so it is posted to the UI thread, and it
                // runs only if the whole copy succeeded.
                activity.runOnUiThread(() -> controller.add(to.getAbsolutePath()));
            } catch (Exception e) {
                CustomToast.showToast("读取文件失败");
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }
}
