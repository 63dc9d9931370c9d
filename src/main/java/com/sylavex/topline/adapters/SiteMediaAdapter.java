/*
 * Shows a list of on-site attachments, each row with its time, uploader, place, a thumbnail chosen
 * by file type and, for local files only, a checkbox. Ticked rows are kept by position in
 * mItemStatus, and getSelectUploadList turns them back into items. The adapter also listens for
 * FTP downloads: download() drives a 0–100 progress dialog on the UI thread, and
 * downloadReplyCode() closes it and shows a toast when the server reports a missing file. open()
 * sends local files to an intent, remote mp4 files to PlayActivity and any other remote file to an
 * FTP fetch into the temp folder.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.beans.OnSiteAttachement;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.interfaces.FTPDonwloadListener;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.WrapImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SiteMediaAdapter extends AbsBaseAdapter<OnSiteAttachement> implements FTPDonwloadListener {
    /**
     * Position-to-checked map; only true values are stored, because unticking removes the key.
     */
    HashMap<Integer,Boolean> mItemStatus;
    MaterialDialog mDialog;

    public SiteMediaAdapter(FragmentActivity activity, int itemLayout, FTPUtils mFTPUtil) {
        super(activity, itemLayout);
        // Determinate progress dialog with a maximum of 100, so the percent from download() can be
        // passed in directly.
        mDialog = new MaterialDialog.Builder(activity).progress(false, 100, true).build();
        this.mFtpAdapterUtils = new FtpAdapterUtils(activity, mFTPUtil);
        mItemStatus = new HashMap<>();
        // The current user, whose name is shown as uploader on local rows.
        mInfoBean= ContextApplicationLike.getUserInfo(mActivity);
    }

    /**
     * Each ticked position is turned back into its item through getItem, in the map's iteration
     * order rather than list order.
     */
    public ArrayList<OnSiteAttachement> getSelectUploadList() {
        ArrayList<OnSiteAttachement> tmpList = new ArrayList<>();
        for(Map.Entry<Integer,Boolean> entry :mItemStatus.entrySet()){
            if(entry.getValue()){
                tmpList.add(getItem(entry.getKey().intValue()));
            }
        }

        return tmpList;
    }

    @Override
    public void download(final long total, final long downloaded, String path) {
        // A zero total would make the percent below divide by zero, so such callbacks are dropped.
        if (total == 0) {
            return;
        }
        // Download callbacks may arrive off the UI thread, and the dialog must be touched on it.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Multiplying in long before dividing keeps the precision, e.g. 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                final int percent = (int) (downloaded * 100L / total);
                mDialog.show();
                mDialog.setProgress(percent);
                // The dialog closes itself once the transfer reaches 100 percent.
                if (percent == 100) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void downloadReplyCode(int code, String path) {
        // 550 is the FTP reply for a file that is unavailable; other codes are ignored here.
        if (code == 550) {
            if (mFtpAdapterUtils != null) {
                // FtpAdapterUtils decides from the path whether this failure should be reported to
                // the user.
                if (mFtpAdapterUtils.isShowError(path)) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            dismissDialog();
                            AvToast.makeText(mActivity, "文件不存在");

                        }
                    });
                }
            }
        }
    }

    void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void notifyDataSetChanged() {

        super.notifyDataSetChanged();
    }

    UserInfoBean mInfoBean;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // View-holder pattern: child views are looked up once when a row is inflated and reused
        // through the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.site_media_item_layout, null);
            holder.address = (TextView) convertView.findViewById(R.id.address);
            holder.uploader = (TextView) convertView.findViewById(R.id.uploader);

            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);

            holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.thumbnail = (WrapImageView) convertView.findViewById(R.id.thumbnail);
            holder.play__video = (ImageView) convertView.findViewById(R.id.play__video);

            holder.tv_status=(TextView)convertView.findViewById(R.id.tv_status);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OnSiteAttachement item = getItem(position);

        holder.update(item, position);

        return convertView;
    }

    FtpAdapterUtils mFtpAdapterUtils;

    @Override
    public void open(int position) {
        OnSiteAttachement item = getItem(position);

        // A local item's vpath is a path on the device and is opened as it stands; no FTP is
        // involved.
        if (item.isLocal) {
            File mFile = new File(item.vpath);
            if (mFile.exists()) {
                mFtpAdapterUtils.toIntent(mFile.getAbsolutePath(), item.vpath);
            } else {
                AvToast.makeText(mActivity, "");
            }

            return;
        }

        int index = item.vpath.lastIndexOf("/");

        String fileName = item.vpath.substring(index + 1);

        int index2 = fileName.indexOf("_");

        String strUUID = fileName.substring(index2 + 1);

        int index3 = item.vpath.lastIndexOf("/");

        String pathURL = item.vpath.substring(0, index3);

        // Non-video remote files are fetched into the temp folder under their own file name before
        // being played.
        String fileSdcardPath = PathHolder.TEMP + fileName;
        // Videos stream from the photo host URL instead of being downloaded.
        if(item.vpath.endsWith(Constants.MEDIA_TYPE_MP4)){

            PlayActivity.intentTo(mActivity,Constants.HOST_PHOTO+Utils.formatImagePath(item.vpath),"");
        }else{
            mFtpAdapterUtils.playFile(fileName, fileSdcardPath, null);
        }

    }

    class ViewHolder {
        TextView address;
        TextView uploader;
        TextView tv_time;
        CheckBox checkbox;
        WrapImageView thumbnail;
        ImageView play__video;
        TextView tv_status;

        void update(final OnSiteAttachement item, final int position) {
            // Local rows take the uploader from the logged-in user and show no address; remote
            // rows use the item's own fields.
            if (item.isLocal) {
                tv_status.setVisibility(View.VISIBLE);
               tv_time.setText(item.tcreatetime);
                uploader.setText(mInfoBean == null ? "" : mInfoBean.user_Name);
                address.setText("");
            } else {
               tv_time.setText(item.tcreatetime);
                uploader.setText(item.ccreatorname);
                address.setText(item.vposition);
                tv_status.setVisibility(View.GONE);
            }

            checkbox.setVisibility(item.isLocal ? View.VISIBLE : View.GONE);
            boolean isCheck = mItemStatus.get(position) == null ? false : mItemStatus.get(position);
            // The old listener is removed first, since on a recycled view setChecked would
            // otherwise write into the previous position's entry.
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(isCheck);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        // Keys are adapter positions, so the map only stays correct while the list
                        // is not reordered.
                        mItemStatus.put(position, isChecked);
                    } else {
                        mItemStatus.remove(position);
                    }
                }
            });
            play__video.setVisibility(View.GONE);

            // vpath "dir/123_abc.jpg" gives fileName "123_abc.jpg", mediId "abc.jpg" and uuid
            // "abc"; the part after the last slash must contain a dot, or substring(0, -1) throws.
            int index = item.vpath.lastIndexOf("/");

            String fileName = item.vpath.substring(index + 1);

            int index2 = fileName.indexOf("_");

            String mediId = fileName.substring(index2 + 1);

            int index3 = mediId.indexOf(".");

            String uuid = mediId.substring(0, index3);

            int index4 = item.vpath.lastIndexOf("/");

            String path = item.vpath.substring(0, index4);

            // The type is chosen by the file ending: 3gp audio gets a fixed icon, while jpg and
            // mp4 load a thumbnail over FTP.
            if (item.vpath.endsWith("3gp")) {
                thumbnail.setImageResource(R.drawable.default_audio);
            } else if (item.vpath.endsWith("jpg")) {
                // Image thumbnails share the image's name with a "thumbnail_" prefix, both on the
                // server and in the temp folder.
                String remotePath = "thumbnail_" + fileName;

                String localPath = PathHolder.TEMP
                        + "thumbnail_" + fileName;

                mFtpAdapterUtils.startImage(thumbnail, remotePath,localPath, null);

            } else if (item.vpath.endsWith("mp4")) {


                play__video.setVisibility(View.VISIBLE);
                // the video thumbnail is stored as a jpg next to the video
                String temp_name="thumbnail_" + fileName;
                int index5=temp_name.lastIndexOf(".");
                // "thumbnail_123_abc.mp4" becomes "thumbnail_123_abc.jpg".
                String fileName2 =temp_name.substring(0,index5)+".jpg";
                String remotePath = fileName2;

                String localPath = PathHolder.TEMP
                        +fileName2;
                mFtpAdapterUtils.startImage(thumbnail, remotePath, localPath, null);

            }

        }

    }

}
