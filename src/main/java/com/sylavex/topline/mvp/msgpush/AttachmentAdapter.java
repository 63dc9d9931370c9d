/*
 * Renders each attachment record as a grid tile. The record's path is joined to the image base
 * URL, and its file type then picks one of three displays: an audio placeholder, the picture
 * itself, or a video thumbnail with a video badge. The delete icon is registered as a child click
 * so the hosting screen can remove the item.
 */
package com.sylavex.topline.mvp.msgpush;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter<OnsiteForensicRecordBodyBean, BaseViewHolder> {


    public AttachmentAdapter(int layoutResId, List<OnsiteForensicRecordBodyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnsiteForensicRecordBodyBean item) {
        String partPath = Constants.HTTPIMAGEURL+item.vpath;
        // The video badge is hidden first because row holders are recycled, and only the video
        // branch turns it back on.
        helper.setVisible(R.id.iv_video_default,false);
        // Only the delete icon is registered as a child click, and the activity's touch listener
        // acts on this id alone.
        helper.addOnClickListener(R.id.iv_delete);
        PLog.d("manny",partPath);
        // The type checks run on the full URL built above, not on the bare vpath.
        if (FTPUtils.isAudio(partPath)){
            helper.setImageResource(R.id.iv_attachment,R.drawable.default_audio);
        }else if (FTPUtils.isPicture(partPath)){
           LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment),partPath);
        }else if (FTPUtils.isVideo(partPath)){
            helper.setVisible(R.id.iv_video_default,true);
            partPath = partPath + Constants.THUMBNAIL; // 视频返回缩略图路径
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment),partPath);
        }

    }

}
