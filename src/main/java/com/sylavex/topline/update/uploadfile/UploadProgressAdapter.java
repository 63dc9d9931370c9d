/*
 * Renders the list of files currently being uploaded. Each row shows progress, a state label,
 * creation time, size, name and a type-based thumbnail, and only the thumbnail is registered for
 * item-child clicks. The constructor also creates a byte-limited LruCache of bitmaps that is
 * public for outside code to use.
 */
package com.sylavex.topline.update.uploadfile;

import android.graphics.Bitmap;
import android.util.LruCache;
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

/**
 * 正在上传列表的适配器
 */
public class UploadProgressAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {
    /**
     * Bitmap cache keyed by string, and its limit counts bytes rather than entries.
     */
    public LruCache<String, Bitmap> mCache;

    public UploadProgressAdapter(int layoutResId, List<UploadFileBean> data) {
        super(layoutResId, data);
        //LruCache:硬引用缓存区域
        //1.缓存大小为当前应用程序最大可用内存的1/8。
        int maxSize = (int) Runtime.getRuntime().maxMemory();

        // One eighth of the heap limit: with a maxMemory of 268435456 bytes, the cache holds up to
        // 33554432 bytes of bitmaps.
        mCache = new LruCache<String, Bitmap>(maxSize / 8) {
            // Returning getByteCount makes each bitmap count for its real size, so LruCache drops
            // the least recently used bitmaps once their total passes the limit.
            @Override
            protected int sizeOf(String key, Bitmap value) {

                //2.在重写sizeOf方法中返回每张图片的字节数
                return value.getByteCount();
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFileBean item) {
        ZzHorizontalProgressBar pb_progressbar = helper.getView(R.id.pb_progressbar);
        pb_progressbar.setProgress(item.progress);

        helper.setText(R.id.tv_progress_number, item.progress + "%");
        // Progress 0 reads as waiting, and any other value reads as uploading.
        helper.setText(R.id.iv_upload_state, item.progress == 0 ? "等待上传" : "正在上传");
        helper.setText(R.id.tv_upload_time, DataUtil.getLongToForStr(item.createTime));
        helper.setText(R.id.tv_file_size, LawUtils.getFileSize(item.path));
        // Reset for recycled rows, so that only the video branch shows the play overlay.
        helper.setVisible(R.id.play__video, false);
        helper.setText(R.id.tv_file_name, LawUtils.getFileName(item.path));
        //加载缩略图
        if (FTPUtils.isAudio(item.path)) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(item.path)) {
            ImageView iv_upload_thumb = helper.getView(R.id.iv_upload_thumb);
            LawUtils.loadNetImage(iv_upload_thumb, item.path);
        } else if (FTPUtils.isVideo(item.path)) {
            helper.setVisible(R.id.play__video, true);
            ImageView iv_upload_thumb = helper.getView(R.id.iv_upload_thumb);
            Glide.with(mContext).load(item.path).into(iv_upload_thumb);
        }




        // Only the thumbnail is clickable here, unlike the pending list, which also registers the
        // checkbox and the right-hand area.
        helper.addOnClickListener(R.id.iv_upload_thumb);
    }


}
