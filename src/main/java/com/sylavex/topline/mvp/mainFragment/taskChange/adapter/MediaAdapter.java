/*
 * Shows attachment paths, local or remote, as thumbnail tiles. Audio gets a placeholder image,
 * pictures load through LawUtils, and videos get a play badge plus a thumbnail. Tapping a tile
 * calls lookOver, which opens a viewer chosen by file type. The delete icon is only registered as
 * a child-click target, so the owning screen does the removal.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待添加文件
 */
public class MediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MediaAdapter( int layoutResId, @Nullable List<String> data) {
        super( layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {

        final String picurl = item;
        // The video badge is reset first so a recycled row that last showed a video does not keep
        // it.
        helper.setVisible(R.id.iv_video_default, false);

        helper.addOnClickListener(R.id.iv_delete);

        // Types are tested in the order audio, picture, video; a path matching none leaves the
        // image view as it was.
        if (FTPUtils.isAudio(item)){
            helper.setImageResource(R.id.iv_attachment,R.drawable.default_audio);
        }else  if(FTPUtils.isPicture(picurl)){
            LawUtils.loadNetImage(((ImageView) helper.getView(R.id.iv_attachment)), picurl);
        }else if (FTPUtils.isVideo(picurl)){
            helper.setVisible(R.id.iv_video_default, true);
            // Only remote video URLs get the THUMBNAIL suffix appended; local video paths are
            // loaded as they are.
            if (item.contains(Constants.HTTPIMAGEURL)) {
                String view=item+Constants.THUMBNAIL;
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), view);
            } else {
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), item);
            }
        }
        // Setting a fresh listener on each bind replaces the old one, so a recycled tile opens the
        // path of the item now bound to it.
        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(picurl);
            }
        });
    }


    /**
     * Splits on either slash or backslash and reports whether any segment is exactly "..". For
     * example, "a/../b" gives true while "a..b/c" gives false, which keeps the cache path built in
     * lookOver from climbing out of PathHolder.CATCH.
     */
    private static boolean hasParentSegment(String relativePath) {
        for (String segment : relativePath.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 查看附件
     */
    public void lookOver(String pathUrl) {
        // Checks run in the order video, document-like, picture, audio. When isWordOrOthers
        // returns true, the method stops there.
        if (FTPUtils.isVideo(pathUrl)) {
            /**
             * 播放视频
             */
            PlayActivity.intentTo(mContext, pathUrl,"");
        } else if (FTPUtils.isWordOrOthers(pathUrl,mContext)) {
           return;
        }  else if (FTPUtils.isPicture(pathUrl)) {
            /**
             * 查看图片
             */
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> imgsPath = new ArrayList<>();
            imgsPath.add(pathUrl);
            intent.putExtra("pics", (Serializable) imgsPath);
            intent.putExtra("isAddUrl", false);
            // isloact tells the viewer whether the single path is a local file: false for URLs
            // containing HTTPIMAGEURL and true otherwise.
            if (pathUrl.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);
            } else {
                intent.putExtra("isloact", true);
            }
            mContext.startActivity(intent);
        }else if (FTPUtils.isAudio(pathUrl)) {
            /**
             * 播放音频
             */
            if (!pathUrl.contains(Constants.HTTPIMAGEURL)) {
                // Local audio is played straight from its path.
                IntentUtils.playAudio(mContext, pathUrl, pathUrl, Constants.MEDIA_TYPE_3GP);
            }else {
                // Remote audio is looked up in the cache by removing the HTTPIMAGEURL part and
                // placing the rest under PathHolder.CATCH. It plays only if that file already
                // exists; otherwise this adapter does nothing.
                String audioCatchPath = pathUrl.replace(Constants.HTTPIMAGEURL, "");
                if (hasParentSegment(audioCatchPath)) {
                    CustomToast.showToast("暂不支持查看此附件");
                    return;
                }
                String catchFile = PathHolder.CATCH + audioCatchPath;
                File file = new File(catchFile);
                if (file.exists()) {
                    IntentUtils.playAudio(mContext, catchFile, pathUrl, Constants.MEDIA_TYPE_3GP);
                }
            }
        } else {
            // A path matching none of the known types gets a "not supported" toast.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
