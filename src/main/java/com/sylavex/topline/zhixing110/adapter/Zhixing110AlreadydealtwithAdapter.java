/*
 * Shows a list of attachment thumbnails and opens an attachment when its thumbnail is tapped.
 * convert turns each relative name into a full URL, picks an icon by file type or loads the image,
 * and hands the URL to lookOver. lookOver dispatches to a video player, a document viewer, an
 * image viewer or an audio player. Audio under the HTTPIMAGEURL prefix plays from a local cache
 * copy, and is downloaded first through the FtpAdapterUtils built during binding.
 */
package com.sylavex.topline.zhixing110.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.mvp.news.details.ShowWebImageActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FileDisplayActivity;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Zhixing110AlreadydealtwithAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Rebuilt on every convert call, so lookOver's download branch relies on at least one row
     * having been bound.
     */
    private FtpAdapterUtils mFtpAdapterUtils;

    public Zhixing110AlreadydealtwithAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // 需要界面的 Activity（应用的 Context 不是 Activity），和其它附件适配器一样在绑定时取 mContext
        mFtpAdapterUtils = new FtpAdapterUtils((Activity) mContext, new FTPUtils());
        // Values that do not hold the storage host are treated as relative and prefixed, e.g.
        // "r/a.pdf" becomes Constants.HTTPIMAGEURL + "r/a.pdf".
        if (!item.contains("https://storage.example/")) {
            item = Constants.HTTPIMAGEURL + item;
        }
        PLog.d("item====>" + item);
        // The play overlay shows only for video URLs; taps on the delete view go to the adapter's
        // child-click listener.
        helper.setVisible(R.id.play_video, FTPUtils.isVideo(item)).addOnClickListener(R.id.rv_delete);
        // Audio is checked before the case-sensitive suffix tests, and anything unmatched,
        // including ".DOC", is loaded as a network image.
        if (FTPUtils.isAudio(item)) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.e_audio_icon);
        } else if (item.endsWith(".doc") || item.endsWith(".docx")) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.word_icon);
        } else if (item.endsWith(".pdf")) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.pdf_icon);
        } else {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), item);
        }
        // Effectively final copy so the anonymous listener can capture the rewritten URL.
        String finalNewitem = item;
        helper.getView(R.id.iv_upload_thumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(finalNewitem);
            }
        });

    }

    /**
     * Checks run in a fixed order, so a path matching several tests takes the first branch: video,
     * document, picture, audio, then a toast for unsupported files.
     */
    public void lookOver(String filepath) {
        if (FTPUtils.isVideo(filepath)) {
            PlayActivity.intentTo(this.mContext, filepath, "");
        } else if (FTPUtils.isWordOrOthers(filepath, ContextApplicationLike.getContext())) {
            FileDisplayActivity.openActivity(ContextApplicationLike.getContext(), filepath);
        } else if (FTPUtils.isPicture(filepath)) {
            // The viewer receives a one-element list with index 0, so it shows only this image.
            ArrayList<String> paths = new ArrayList<>();
            paths.add(filepath);
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putStringArrayList("list_image", paths);
            b.putInt("index", 0);
            intent.putExtra("bundle", b);
            intent.setClass(ContextApplicationLike.getContext(), ShowWebImageActivity.class);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(filepath)) {
            if (!filepath.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(ContextApplicationLike.getContext(), filepath, filepath, Constants.MEDIA_TYPE_3GP);
            } else {
                // Play from the local cache if present, otherwise download it first
                String name = filepath.replace(Constants.HTTPIMAGEURL, "");
                // E.g. HTTPIMAGEURL + "v/1.amr" yields the name "v/1.amr", cached at
                // PathHolder.CATCH + "v/1.amr".
                String localPath = PathHolder.CATCH + name;
                if (new File(localPath).exists()) {
                    IntentUtils.playAudio(ContextApplicationLike.getContext(), localPath, filepath, Constants.MEDIA_TYPE_3GP);
                } else {
                    // This callback ignores progress updates.
                    mFtpAdapterUtils.playFile(name, localPath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int position) {

                        }
                    });
                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }


}
