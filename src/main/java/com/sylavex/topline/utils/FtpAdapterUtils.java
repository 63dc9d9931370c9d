/*
 * Fetches list attachments into a local cache and then shows or opens them. Both public entry
 * points check for the local file first. If it is missing, they hand the remote path to the shared
 * worker pool, which downloads through FTPUtils into a temporary file, renames it into place and
 * goes back to the UI thread for the follow-up. quitConnected may run on the UI thread while a
 * worker is busy, and the two share the in-progress path and the cancel flag.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.api.FixedThreadPoolManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 列表里附件的下载与打开：先看本地缓存，没有时在后台经 FTPUtils.download 取到本地，再按类型打开
 * （图片看大图、录音播放、视频播放、其它交给系统应用）。缩略图缺失时由 FTPUtils 退回取原图。
 */
public class FtpAdapterUtils {

    private final Activity mActivity;
    /**
     * Used for every download and for quitConnected; a null argument gets a new FTPUtils.
     */
    private final FTPUtils mFtpUtils;
    /** 正在下载的本地文件，取消时删除 */
    private volatile String mDownloading;
    /**
     * Set by quitConnected and cleared when a new download starts; the worker reads it only after
     * the transfer returns.
     */
    private volatile boolean mCancelled;

    public FtpAdapterUtils(Activity activity, FTPUtils ftpUtils) {
        mActivity = activity;
        mFtpUtils = ftpUtils == null ? new FTPUtils() : ftpUtils;
    }

    /**
     * 显示缩略图：本地有就直接显示，否则后台下载 remotePath 到 localPath 后显示。
     */
    public void startImage(final ImageView imageView, final String remotePath, final String localPath,
                           final DownLoadProgressCallback callback) {
        if (new File(localPath).exists()) {
            setImage(imageView, localPath);
            return;
        }
        // false means a missing thumbnail shows no toast.
        download(remotePath, localPath, callback, new Runnable() {
            @Override
            public void run() {
                setImage(imageView, localPath);
            }
        }, false);
    }

    /**
     * 打开附件：本地有就直接打开，否则后台下载后打开；下载失败提示"文件不存在"。
     */
    public void playFile(final String remotePath, final String localPath, DownLoadProgressCallback callback) {
        if (new File(localPath).exists()) {
            toIntent(localPath, remotePath);
            return;
        }
        // true means a failed download shows the not-found toast.
        download(remotePath, localPath, callback, new Runnable() {
            @Override
            public void run() {
                toIntent(localPath, remotePath);
            }
        }, true);
    }

    /**
     * 按文件类型打开本地文件 localPath（remotePath 为它在服务器上的路径）。
     */
    public void toIntent(String localPath, String remotePath) {
        // The checks run in the order picture, audio, video, so a name that matches more than one
        // kind takes the first match; everything else goes to the system file opener.
        if (FTPUtils.isPicture(localPath)) {
            ArrayList<String> pics = new ArrayList<>();
            pics.add(localPath);
            Intent intent = new Intent(mActivity, ViewPagerActivity.class);
            intent.putExtra("pics", pics);
            intent.putExtra("isloact", true);
            intent.putExtra("isAddUrl", false);
            mActivity.startActivity(intent);
        } else if (FTPUtils.isAudio(localPath)) {
            IntentUtils.playAudio(mActivity, localPath, remotePath, "");
        } else if (FTPUtils.isVideo(localPath)) {
            PlayActivity.intentTo(mActivity, localPath, "");
        } else {
            IntentUtils.openFile(localPath, mActivity);
        }
    }

    /**
     * 下载出错时是否提示用户：缩略图缺失不提示（会退回取原图或显示占位），其它文件提示。
     */
    public boolean isShowError(String path) {
        // Null or empty gives false, as does any path containing "thumbnail_", such as
        // "/a/thumbnail_1.jpg".
        return !TextUtils.isEmpty(path) && !path.contains("thumbnail_");
    }

    /**
     * 取消正在进行的下载并删掉下了一半的文件。
     */
    public void quitConnected() {
        mCancelled = true;
        try {
            mFtpUtils.quitConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Read once into a local variable because the worker may clear the field at any moment.
        String partial = mDownloading;
        if (partial != null) {
            new File(partial).delete();
        }
    }

    private void download(final String remotePath, final String localPath, final DownLoadProgressCallback callback,
                          final Runnable onDone, final boolean toastOnFail) {
        // Reset on the calling thread before submitting, so a cancel left over from an earlier
        // download does not stop this one.
        mCancelled = false;
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // Writing to localPath + ".tmp" keeps a half-written file from ever appearing at
                // localPath, where the existence checks above would treat it as cached.
                final File tmpFile = new File(localPath + ".tmp");
                mDownloading = tmpFile.getPath();
                boolean ok;
                try {
                    ok = mFtpUtils.download(remotePath, tmpFile.getPath(), callback);
                } catch (Exception e) {
                    ok = false;
                }
                mDownloading = null;
                // A download found cancelled here drops whatever was written and skips both the
                // follow-up and the toast.
                if (mCancelled) {
                    tmpFile.delete();
                    return;
                }
                if (ok) {
                    File target = new File(localPath);
                    // Any old target is removed before the rename. A failed rename counts as a
                    // failed download, and the temp file is deleted below.
                    target.delete();
                    ok = tmpFile.renameTo(target);
                }
                if (!ok) {
                    tmpFile.delete();
                }
                final boolean success = ok;
                // onDone touches views, so both it and the toast run on the UI thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            onDone.run();
                        } else if (toastOnFail) {
                            AvToast.makeText(mActivity, "文件不存在");
                        }
                    }
                });
            }
        });
    }

    private void setImage(ImageView imageView, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at half the width and height, a quarter of the pixels; for example, 800x600
        // becomes 400x300. A file that does not decode leaves the current image in place.
        options.inSampleSize = 2;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
