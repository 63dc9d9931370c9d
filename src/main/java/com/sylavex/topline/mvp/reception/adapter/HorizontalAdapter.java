/*
 * Shows a record's attachments as thumbnails and opens each one in a viewer chosen by file kind.
 * convert passes the attachment's raw, server-relative path to lookOver, which adds the server
 * base where each viewer needs it. Audio rows get a fixed icon. Picture and video rows load an
 * image from the server, and video rows also show a play overlay.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.mvp.news.details.ShowWebImageActivity;
import com.sylavex.topline.mvp.reception.bean.MapRecordBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FileDisplayActivity;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapter extends BaseQuickAdapter<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean, BaseViewHolder> {
    public HorizontalAdapter(int layoutResId, List<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Expects the raw relative path. Kinds are tested in order: video, document group, picture,
     * audio, and anything else gets a toast.
     */
    public void lookOver(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, Constants.HTTPIMAGEURL + path, "");
        } else if (FTPUtils.isWordOrOthers(path, mContext)) {
            // The document viewer receives the path without the server base, unlike the video and
            // picture branches.
            FileDisplayActivity.openActivity(mContext, path);
        } else if (FTPUtils.isPicture(path)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(Constants.HTTPIMAGEURL + path);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index", 0);
            intent.putExtra("bundle", bundle);
            intent.setClass(mContext, ShowWebImageActivity.class);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(path)) {
            // A relative audio path is played straight from its full server URL. A path that
            // already contains the base is stripped to its relative part and looked up in the
            // PathHolder.CATCH directory instead.
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, Constants.HTTPIMAGEURL + path, Constants.HTTPIMAGEURL + path, Constants.MEDIA_TYPE_3GP);
            } else {
                String strPath = path.replace(Constants.HTTPIMAGEURL, "");
                String catchPath = PathHolder.CATCH + strPath;
                File amr = new File(catchPath);
                // When no cached file exists at that location, nothing plays and no message is
                // shown.
                if (amr.exists()) {
                    IntentUtils.playAudio(mContext, catchPath, path, Constants.MEDIA_TYPE_3GP);
                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean item) {
        String picurl = item.getPath();
        ImageView mImage = helper.getView(R.id.iv_list_item);
        // The overlay is hidden first because row views are reused; only the video branch turns it
        // back on.
        helper.setGone(R.id.iv_video_default, false);

        if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_list_item, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage(mImage, Constants.HTTPIMAGEURL + picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            helper.setVisible(R.id.iv_video_default, true);
            LawUtils.loadNetImage(mImage, Constants.HTTPIMAGEURL + picurl);
        }
        // The listener is replaced on every bind so it captures this row's path and not that of an
        // earlier row.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLog.i("dev.log", "holder.mImage...onclick" + picurl);
                lookOver(picurl);
            }
        });

    }


}
