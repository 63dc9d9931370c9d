/*
 * Shows survey attachments as a grid of thumbnails and opens each one in a suitable viewer.
 * convert picks a thumbnail by file type: an audio icon, the picture itself, or a video frame. It
 * wires up the delete and chain buttons and makes the thumbnail call lookOver. lookOver sends
 * videos to the player screen and pictures to the pager screen. Audio plays from a local file,
 * from the local cache, or is fetched through FtpAdapterUtils when nothing is cached.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Delete and chain clicks are only registered here. Handling them is left to the adapter's
 * item-child click listener.
 */
public class MediaChainAdapter extends BaseQuickAdapter<ChainPathBean, BaseViewHolder> {
    /**
     * Built once per adapter from the host Activity, and used only for audio that is not yet in
     * the local cache.
     */
    private final FtpAdapterUtils mFtpAdapterUtils;

    public MediaChainAdapter(int layoutResId, List<ChainPathBean> data, Activity activity) {
        super(layoutResId, data);
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChainPathBean chainpathBean) {
        final String picurl = chainpathBean.getPath();
        PLog.i("manny", picurl);
        helper.setVisible(R.id.iv_video_default, false);
        helper.setVisible(R.id.iv_delete, chainpathBean.isCanDelete());
        helper.setVisible(R.id.iv_chain, chainpathBean.isChainSate());
        helper.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_chain);
        // Types are checked in the order audio, picture, video. A path that matches none of them
        // keeps whatever image the recycled view last showed.
        if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            helper.setVisible(R.id.iv_video_default, true);
            // Remote videos get the thumbnail suffix added to their URL. Local videos are loaded
            // from the path as it stands.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String url = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), url);
            } else {
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
            }
        }
        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLog.e("manny", "MediaChain..."+picurl);
                lookOver(picurl);
            }
        });
    }

    /**
     * Chooses a viewer from the file type, in the order video, document-like, picture, audio.
     * Anything else shows a toast saying the attachment is not supported.
     */
    public void lookOver(final String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, path, "");
            return;
        }
        // When this check returns true, lookOver stops here and nothing more is opened.
        if (FTPUtils.isWordOrOthers(path, mContext)) {
            return;
        }
        if (FTPUtils.isPicture(path)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> paths = new ArrayList<>();
            paths.add(path);
            intent.putExtra("pics", (Serializable) paths);
            intent.putExtra("isAddUrl", false);
            // isloact tells the pager screen whether the path is a local file, true, or a remote
            // URL carrying the image host prefix, false.
            if (path.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);
            } else {
                intent.putExtra("isloact", true);
            }
            mContext.startActivity(intent);
            return;
        }
        if (FTPUtils.isAudio(path)) {
            // A path without the remote prefix is a local file and is played directly.
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, path, path, Constants.MEDIA_TYPE_3GP);
            } else {
                String pathZ = path.replace(Constants.HTTPIMAGEURL, "");
                // Removes the host prefix to get a relative path. Wrapping it in slashes makes a
                // '..' segment match at the start, middle or end. For example, '../a.3gp' becomes
                // '/../a.3gp/' and is refused, so the cache path cannot climb out of
                // PathHolder.CATCH.
                if (("/" + pathZ + "/").contains("/../")) {
                    CustomToast.showToast("暂不支持查看此附件");
                    return;
                }
                // The local cache mirrors the remote relative path under PathHolder.CATCH. A file
                // already there is played without fetching it again.
                String playPath = PathHolder.CATCH + pathZ;
                if (new File(playPath).exists()) {
                    IntentUtils.playAudio(mContext, playPath, path, Constants.MEDIA_TYPE_3GP);
                } else {
                    // This branch is reached only for prefixed paths, so completePath ends up
                    // equal to pathZ.
                    String completePath = "";
                    if (path.contains(Constants.HTTPIMAGEURL)) {
                        completePath = path.replace(Constants.HTTPIMAGEURL, "");
                    }
                    // Passes the remote relative path and the cache target to playFile. The
                    // progress callback ignores all updates.
                    mFtpAdapterUtils.playFile(completePath, playPath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int current, int total) {
                        }
                    });
                }
            }
            return;
        }
        CustomToast.showToast("暂不支持查看此附件");
    }
}
