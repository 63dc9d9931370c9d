/*
 * Queries the media store on a background thread, filters rows by media type, gif, file existence
 * and video length, and groups them into albums. loadAllMedia starts the thread and hands the
 * result to the listener on the main thread. query builds one "all" album plus one album per
 * bucket, both sharing the same LocalMedia objects. An empty result, a failed query or missing
 * permission all yield an empty list.
 */
package com.sylavex.topline.mediaselector;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sylavex.topline.mediaselector.bean.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读取本机图片和视频，按相册分组。type：0 图片和视频，1 仅图片，2 仅视频；
 * isGif 为 false 时不含 gif；videoMaxS/videoMinS（秒，0 为不限）限制视频时长。
 * 在后台线程查询，结果在主线程回调；第一个相册为“全部”。
 */
public class LocalMediaLoader {
    /**
     * Queries the files table so that images and videos come back in one cursor with one ordering.
     */
    private static final Uri FILES = MediaStore.Files.getContentUri("external");
    private final Activity activity;
    private final int type;
    private final boolean isGif;
    private final long videoMaxS;
    private final long videoMinS;

    public LocalMediaLoader(Activity activity, int type, boolean isGif, long videoMaxS, long videoMinS) {
        this.activity = activity;
        this.type = type;
        this.isGif = isGif;
        this.videoMaxS = videoMaxS;
        this.videoMinS = videoMinS;
    }

    public void loadAllMedia(final LocalMediaLoadListener listener) {
        // The handler is bound to the main looper, so loadComplete always runs on the UI thread
        // whatever thread calls this.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            final List<LocalMediaFolder> folders = query();
            // The listener is called even when folders is empty, so the UI can show an empty
            // state.
            main.post(() -> listener.loadComplete(folders));
        }, "LocalMediaLoader").start();
    }

    /**
     * Package-private and blocking; it must not run on the main thread.
     */
    List<LocalMediaFolder> query() {
        List<String> args = new ArrayList<>();
        // Builds the media-type filter; for example type 0 gives "(type=? OR type=?) AND size>0"
        // with the image and video constants as arguments, and type 2 gives only the video clause.
        StringBuilder sel = new StringBuilder("(");
        if (type != 2) {
            sel.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
        }
        if (type != 1) {
            // Inserts OR only when the image clause was already added, keeping the parentheses
            // valid.
            if (args.size() > 0) {
                sel.append(" OR ");
            }
            sel.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=?");
            args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
        }
        // Rows reporting size 0 are excluded in the query itself.
        sel.append(") AND ").append(MediaStore.MediaColumns.SIZE).append(">0");
        // Column order matters: the loop reads the path, date added, mime type, duration and
        // bucket name by index 0 to 4.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.MIME_TYPE, "duration", MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // A LinkedHashMap keeps albums in first-seen order, and because rows arrive newest first,
        // the album with the newest item comes first.
        Map<String, LocalMediaFolder> byBucket = new LinkedHashMap<>();
        LocalMediaFolder all = new LocalMediaFolder("全部");
        // try-with-resources closes the cursor even on exceptions; a null cursor is allowed and
        // makes the loop below skip.
        try (Cursor c = activity.getContentResolver().query(FILES, projection, sel.toString(),
                args.toArray(new String[0]), MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                String mime = c.getString(2);
                // Duration is null for images, and it is stored as 0.
                long duration = c.isNull(3) ? 0 : c.getLong(3);
                // Skips rows whose path is empty or whose file no longer exists on disk.
                if (TextUtils.isEmpty(path) || !new File(path).exists()) {
                    continue;
                }
                // Skips items whose mime type ends with "gif" unless gifs are allowed.
                if (!isGif && mime != null && mime.endsWith("gif")) {
                    continue;
                }
                // Limits are in seconds and duration is in milliseconds; with videoMaxS 15, a
                // 20000 ms video exceeds 15000 and is skipped, while a 0 limit disables that
                // check.
                if (mime != null && mime.startsWith("video")
                        && ((videoMaxS > 0 && duration > videoMaxS * 1000) || (videoMinS > 0 && duration < videoMinS * 1000))) {
                    continue;
                }
                LocalMedia media = new LocalMedia(path, c.getLong(1), duration);
                all.getImages().add(media);
                // Rows without a bucket name are grouped under an empty-string album name.
                String bucket = c.isNull(4) ? "" : c.getString(4);
                LocalMediaFolder folder = byBucket.get(bucket);
                if (folder == null) {
                    folder = new LocalMediaFolder(bucket);
                    byBucket.put(bucket, folder);
                }
                folder.getImages().add(media);
            }
        } catch (RuntimeException e) {
            // 无读取权限或媒体库不可用时按没有媒体处理
        }
        List<LocalMediaFolder> folders = new ArrayList<>();
        // The "all" album is added only when at least one item passed the filters; otherwise an
        // empty list is returned.
        if (!all.getImages().isEmpty()) {
            folders.add(all);
            folders.addAll(byBucket.values());
        }
        return folders;
    }

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }
}
