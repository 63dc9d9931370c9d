/*
 * Uploads a list of local media files by FTP, then registers their remote names with the server
 * and deletes the matching local records. upload() shows a progress dialog and hands the paths to
 * FTPUtils with this object as the upload delegate, and the library's callbacks drive the rest.
 * onCompleted filters out thumbnails, reports FTP success and calls http2Server, whose response
 * triggers the second pair of delegate callbacks. The dialog, delegate, cib and database helper
 * are shared by all these callbacks, so the object must stay alive until the server call returns.
 */
package com.sylavex.topline.datasservice;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.interfaces.UploadStatusInterface;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

/**
 * 上传现场勘查的图片、视频、录音
 *
 */
public class OnsiteMediaService implements UploadStatusDelegate {

    MaterialDialog mDialog;

    /**
     * Supplies pkEmergency, vcaseno and vposition to the server request, so it must be non-null by
     * the time http2Server runs.
     */
    CommandItemBean cib;

    /**
     * May be null; each place that calls it checks for null first.
     */
    UploadStatusInterface delegate;

    ArrayList<String> paths;

    DatabaseHelper mHelper;

    String mediaType;//要上传的文件类型，包括图片，视频，录音

    FragmentActivity mActivity;

    /**
     * 上传多个图片或者视频
     *
     * @param mediaType
     * @param paths
     * @param delegate
     * @param activity
     * @param cib       这是传递类型中的门牌号，笔录类型，询问对象等参数
     */
    public OnsiteMediaService(String mediaType, ArrayList<String> paths,
                              UploadStatusInterface delegate, FragmentActivity activity,
                              CommandItemBean cib) {
        super();
        this.paths = paths;
        this.delegate = delegate;
        this.cib = cib;
        // A determinate dialog with a range of 0 to 100, matching the percent that onProgress
        // receives.
        mDialog = new MaterialDialog.Builder(activity).progress(false, 100, true).build();
        mActivity = activity;
        this.mediaType = mediaType;
        mHelper = DatabaseHelper.getDaoHelp(mActivity.getApplicationContext());
    }

    public void upload() {
        mDialog.show();
        // Passes this object as the delegate, so progress, error and completion arrive at the
        // overrides below.
        FTPUtils.upload(paths, mActivity.getApplicationContext(), this, null);
    }

    @Override
    public void onProgress(final UploadInfo uploadInfo) {
        final int progress = uploadInfo.getProgressPercent();
        // Progress callbacks may arrive off the UI thread, so the dialog update is posted to it.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                mDialog.setProgress(progress);
            }
        });

    }

    @Override
    public void onError(UploadInfo uploadInfo, Exception exception) {
        // An FTP error ends the flow here: no server request is made and no local record is
        // deleted.
        mDialog.dismiss();
        if (null != delegate) {
            delegate.onFTPFailed();
        }
    }

    @Override
    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
        // Holds the files the library reports as successfully uploaded.
        ArrayList<String> failed = uploadInfo.getSuccessfullyUploadedFiles();

        int num = failed.size();
        ArrayList<String> failed_old = new ArrayList<String>();
        // 跳过缩略图
        for (int i = 0; i < num; i++) {
            String path_part = failed.get(i);
            // Any path containing thumbnail_ is dropped, so thumbnails are neither reported to the
            // delegate nor sent to the server, and their database rows are kept.
            if (!path_part.contains("thumbnail_")) {
                failed_old.add(path_part);
            }
        }

        mDialog.dismiss();


        if (null != delegate) {
            delegate.onFTPSucess(failed_old);
        }

        //再连接到服务器
        http2Server(failed_old);
    }

    /**
     * Builds the attachment request from the uploaded paths and, on success, deletes the first
     * matching MediaFileBean row for each path.
     */
    private void http2Server(final ArrayList<String> path) {

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pk_emergency_selected", cib.pkEmergency);
        params.put("vcaseno", cib.vcaseno);
        int num = path.size();
        StringBuilder pic_str = new StringBuilder();
        for (int i = 0; i < num; i++) {
            String url = path.get(i);
            // Keeps only the name after the last slash, then prepends the FTP prefix chosen from
            // the path's ending; with prefix P, the paths /sdcard/a.jpg and /sdcard/b.jpg join as
            // Pa.jpg,Pb.jpg.
            String file_name = url.substring(url.lastIndexOf("/") + 1);
            pic_str.append(FTPUtils.getPrefixFTPByEnds(url) + file_name);
            pic_str.append(",");
        }
        // Strips the final separator; with an empty path list the string stays empty.
        if (pic_str.toString().endsWith(","))
            pic_str.deleteCharAt(pic_str.length() - 1);
        // Only MEDIA_TYPE_MP4 and MEDIA_TYPE_PCTURES add a path parameter; any other media type
        // sends the request without one.
        if (Constants.MEDIA_TYPE_MP4.equals(mediaType)) {
            params.put("vedioPaths", pic_str.toString());
        } else if (Constants.MEDIA_TYPE_PCTURES.equals(mediaType)) {
            params.put("picPaths", pic_str.toString());
        }
        params.put("vposition", cib.vposition);

        //网络数据，成功就删除数据
        HttpWorkUtils.getInstance().post(Constants.SITE_UPLOAD_ATTACHMENTS, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (delegate != null)
                    delegate.http2ServerSucess();
                //成功的，删除本地数据
                try {

                    // A SQLException from any lookup or delete stops the loop, leaving the rows
                    // for later paths in place.
                    Dao dao = mHelper.getDao(MediaFileBean.class);
                    for (int i = 0; i < path.size(); i++) {
                        String patch_drop = path.get(i);
                        List<MediaFileBean> list = dao.queryBuilder().where().eq("path", patch_drop).query();
                        if (list != null && list.size() > 0) {
                            // Only the first row with this path is removed; any duplicates stay.
                            dao.deleteById(list.get(0).id);
                            PLog.e("-----------------------共删除一条");
                        }
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                    PLog.e("----------------------sqlException:" + e.getMessage());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (delegate != null)
                    delegate.http2ServerFailed();
            }
        }, GetBaseBean.class);
    }


    /**
     * Does nothing on cancellation, so no delegate callback fires and the dialog is left as it is.
     */
    @Override
    public void onCancelled(UploadInfo uploadInfo) {

    }


}
