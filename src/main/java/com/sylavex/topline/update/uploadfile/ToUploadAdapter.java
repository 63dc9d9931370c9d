/*
 * Fills each row of the pending-upload list from an UploadFileBean: progress bar, percentage,
 * state label, creation time, size, file name and a selection checkbox icon. The thumbnail is
 * chosen by file type (audio icon, picture loader or Glide video frame plus a play overlay).
 * Clicks on the checkbox, the thumbnail and the right-hand area are sent to the adapter's
 * item-child click listener, where the activity tells them apart by view id.
 */
package com.sylavex.topline.update.uploadfile;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.DataUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class ToUploadAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {
    public ToUploadAdapter(int layoutResId, List<UploadFileBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, UploadFileBean item) {
        ZzHorizontalProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
        pb_progressbar.setProgress(item.progress);

        helper.setText(R.id.tv_progress_number, item.progress + "%");
        // Progress 0 shows the waiting label, and any other value, including 100, shows the
        // uploading label.
        helper.setText(R.id.iv_upload_state, item.progress == 0 ? "等待上传" : "正在上传");
        helper.setText(R.id.tv_upload_time, DataUtil.getLongToForStr(item.createTime));
        helper.setText(R.id.tv_file_size, LawUtils.getFileSize(item.path));
        // Rows are recycled, so the play overlay is hidden first and shown again only in the video
        // branch below.
        helper.setVisible(R.id.play__video, false);
        helper.setText(R.id.tv_file_name, LawUtils.getFileName(item.path));
        // isSelected lives only in memory, so the checkbox state comes from the list objects, not
        // from the database.
        helper.setImageResource(R.id.iv_to_upload_normal, item.isSelected ? R.drawable.to_upload_selected : R.drawable.to_upload_normal);
        //点击事件
        helper.addOnClickListener(R.id.iv_to_upload_normal)
                .addOnClickListener(R.id.iv_upload_thumb)
                .addOnClickListener(R.id.ll_right);

        // 加载缩略图
        if (FTPUtils.isAudio(item.path)) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(item.path)) {
            ImageView iv_upload_thumb = (ImageView) helper.getView(R.id.iv_upload_thumb);
            LawUtils.loadNetImage(iv_upload_thumb, item.path);
        } else if (FTPUtils.isVideo(item.path)) {
            helper.setVisible(R.id.play__video, true);
            ImageView iv_upload_thumb = (ImageView) helper.getView(R.id.iv_upload_thumb);
            // Glide loads the local video path and shows a frame as the thumbnail.
            Glide.with(mContext).load(item.path).into(iv_upload_thumb);
        }

    }

}
