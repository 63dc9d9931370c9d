/*
 * Feeds a RecyclerView of square thumbnails for a message's pictures, one per path in pictureList.
 * Each bound row derives a thumbnail name and a local temp path from the remote path and hands
 * loading to FtpAdapterUtils. Tapping a thumbnail asks the same helper to open the full file. The
 * class also implements the FTP download listener: it turns byte counts into percentages on one
 * progress dialog, and shows a toast when the server answers 550 for a missing file. The dialog
 * and the helper are built once in the constructor and shared by every row.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.interfaces.FTPDonwloadListener;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;

import java.util.List;

public class LeaderMessageContentPhotoAdapter extends RecyclerView.Adapter<LeaderMessageContentPhotoAdapter.ViewHolder> implements FTPDonwloadListener {

    FragmentActivity mActivity;
    public List<String> pictureList;

    public LeaderMessageContentPhotoAdapter(List<String> pictureList, FragmentActivity activity, FTPUtils ftpUtils) {
        this.pictureList = pictureList;
        mActivity = activity;
        // The dialog is a horizontal, determinate progress bar on a 0 to 100 scale, matching the
        // percentages computed in download.
        mDialog = new MaterialDialog.Builder(activity).progress(false, 100, true).build();
        mFtpAdapterUtils = new FtpAdapterUtils(activity, ftpUtils);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are bare ImageViews sized in code to 100dp square, with a 12dp left padding that
        // spaces neighbours apart, so no layout file is inflated.
        ImageView imageView = new ImageView(mActivity);
        int i1 = Util.dp2px(mActivity.getResources(), 100.0F);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(i1, i1));
        imageView.setPadding(Util.dp2px(mActivity.getResources(), 12.0F), 0, 0, 0);
        return new ViewHolder(imageView);
    }

    MaterialDialog mDialog;

    @Override
    public void download(long totalSize, long downloadSize, String fileName) {
        // A zero total would divide by zero below, so such reports are dropped.
        if (totalSize == 0) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Multiplying before dividing keeps precision, and the product is a long, so it
                // cannot overflow an int before the cast: 512 of 2048 bytes gives 51200 / 2048 =
                // 25.
                int progress = (int) (downloadSize * 100 / totalSize);
                mDialog.show();
                mDialog.setProgress(progress);
                // The dialog closes once downloadSize reaches totalSize, which makes the
                // percentage 100.
                if (progress == 100) {
                    mDialog.dismiss();
                }
            }
        });
    }

    void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void downloadReplyCode(int code, String message) {
        // 550 is the FTP reply for an unavailable file, and the helper's isShowError further
        // filters by message before the dialog is closed and the toast shown.
        if (code == 550 && mFtpAdapterUtils != null && mFtpAdapterUtils.isShowError(message)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    AvToast.makeText(mActivity, "文件不存在");
                }
            });
        }
    }

    FtpAdapterUtils mFtpAdapterUtils;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String s = pictureList.get(position);
        // Null or empty paths are skipped, so the row gets no new image or click listener.
        if (TextUtils.isEmpty(s)){
            return;
        }
        // For s = "dir/sub/ab_cd.jpg", fileName is "ab_cd.jpg", pictureName is
        // "thumbnail_ab_cd.jpg", and localPath is PathHolder.TEMP followed by that name.
        String fileName = s.substring(s.lastIndexOf("/") + 1);
        String temp = fileName.substring(fileName.indexOf("_") + 1);
        String substring = temp.substring(0, temp.indexOf("."));
        String folderPath = s.substring(0, s.lastIndexOf("/"));
        final String pictureName = "thumbnail_" + fileName;
        final String localPath = PathHolder.TEMP + pictureName;
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the original fileName rather than the thumbnail name, together with the
                // thumbnail's local path.
                mFtpAdapterUtils.playFile(fileName, localPath, null);
            }
        });
        mFtpAdapterUtils.startImage(holder.image, pictureName, localPath, null);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return pictureList == null ? 0 : pictureList.size();
    }

    /**
     * The item view is the ImageView itself, so the constructor only casts it.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = (ImageView) view;
        }
    }
}
