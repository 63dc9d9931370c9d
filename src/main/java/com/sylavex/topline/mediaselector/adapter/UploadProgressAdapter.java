/*
 * Binds each pending upload as a row showing its progress bar, percentage, state text, creation
 * time, file size, name and a thumbnail chosen by file type. Audio gets a fixed icon, pictures are
 * loaded through LawUtils and videos through Glide with a play overlay. Thumbnail taps are routed
 * to the adapter's child-click listener.
 */
package com.sylavex.topline.mediaselector.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.collection.LruCache;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.update.uploadfile.UploadFileBean;
import com.sylavex.topline.utils.DataUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class UploadProgressAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {
    public LruCache<String, Bitmap> mCache;

    public UploadProgressAdapter(int layoutResId, List<UploadFileBean> data) {
        super(layoutResId, data);
        // The cache limit is one eighth of the maximum heap in bytes, and sizeOf reports each
        // bitmap's byte count, so both sides are measured in bytes.
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        int cacheSize = maxMemory / 8;
        mCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFileBean item) {

        ZzHorizontalProgressBar bar = helper.getView(R.id.pb_progressbar);
        bar.setProgress(item.progress);
        helper.setText(R.id.tv_progress_number,item.progress+"%");
        // A progress of 0 means the upload has not started yet; any other value is shown as in
        // progress.
        helper.setText(R.id.iv_upload_state,item.progress==0?"等待上传":"正在上传");
        helper.setText(R.id.tv_upload_time, DataUtil.getLongToForStr(Long.valueOf(item.createTime)));
        helper.setText(R.id.tv_file_size, LawUtils.getFileSize(item.path));
        // The play overlay is hidden on every bind and shown again only for videos, because rows
        // are recycled.
        helper.setVisible(R.id.play__video,false);
        helper.setText(R.id.tv_file_name,LawUtils.getFileName(item.path));
        if (FTPUtils.isAudio(item.path)) {
            helper.setImageResource(R.id.iv_upload_thumb,R.drawable.default_audio);
        } else if (FTPUtils.isPicture(item.path)) {
            ImageView v_item = (ImageView) helper.getView(R.id.iv_upload_thumb);
            LawUtils.loadNetImage(v_item, item.path);
        } else if (FTPUtils.isVideo(item.path)) {
            helper.setVisible(R.id.play__video,true);
            ImageView v_item = (ImageView) helper.getView(R.id.iv_upload_thumb);
            Glide.with(mContext).load(item.path).into(v_item);
        }


        helper.addOnClickListener(R.id.iv_upload_thumb);

    }


}
