/*
 * Shows server-side attachment names as tiles, with each name prefixed by HTTPIMAGEURL before use.
 * Word, spreadsheet, slide, text and PDF names get a fixed icon with a capped height. Audio,
 * pictures and videos get a placeholder, the image itself, or a thumbnail with a play badge.
 * Tapping a tile calls lookOver, which opens a viewer by type. For audio not yet cached, it shows
 * the activity's waiting dialog and asks FtpAdapterUtils to fetch the file into the cache.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待办文件
 */
public class MediaNetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Created once per adapter and shared by every download started from lookOver.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    /**
     * Used both to build the downloader and to show and dismiss the waiting dialog.
     */
    BaseActivity baseActivity;


    public MediaNetAdapter( BaseActivity baseActivity, int layoutResId, @Nullable List<String> data) {
        super( layoutResId, data);
        this.baseActivity=baseActivity;
        mFtpAdapterUtils=new FtpAdapterUtils(baseActivity,new FTPUtils());
    }

    @Override
    protected void convert(final BaseViewHolder helper, String it) {
        // Every path starts with HTTPIMAGEURL, so the contains checks further down always take
        // their remote branch.
        final String  picurl =Constants.HTTPIMAGEURL + it;
        helper.setVisible(R.id.iv_video_default, false);

        // Extensions are plain case-sensitive suffix tests checked before the media tests, so
        // "report.DOC" falls through to them and a name merely ending in "doc" gets the Word icon.
        if (picurl.endsWith("doc")||picurl.endsWith("docx")||picurl.endsWith("rtf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
            setMdle(((ImageView) helper.getView(R.id.iv_attachment)));
        } else if (picurl.endsWith("xls")||picurl.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
            setMdle(((ImageView) helper.getView(R.id.iv_attachment)));
        } else  if (picurl.endsWith("ppt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
            setMdle(((ImageView) helper.getView(R.id.iv_attachment)));
        } else  if (picurl.endsWith("txt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
            setMdle(((ImageView) helper.getView(R.id.iv_attachment)));
        } else  if (picurl.endsWith("pdf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
            setMdle(((ImageView) helper.getView(R.id.iv_attachment)));
        }else if (FTPUtils.isAudio(picurl)){
                // Reached only when no document suffix matched.
                helper.setImageResource(R.id.iv_attachment,R.drawable.default_audio);
            } else if (FTPUtils.isPicture(picurl)) {
                LawUtils.loadNetImage(((ImageView) helper.getView(R.id.iv_attachment)), picurl);

        } else if (FTPUtils.isVideo(picurl)) {
            // The badge marks the tile as a video; the image comes from the server thumbnail URL.
            helper.setVisible(R.id.iv_video_default, true);
            ImageView imageView=(ImageView) helper.getView(R.id.iv_attachment);
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                LawUtils.loadNetImage(imageView, picurl+Constants.THUMBNAIL);
            } else {
                LawUtils.loadNetImage(imageView, picurl);
            }
        }
        // The listener is replaced on each bind so a recycled tile opens the current item's path.
        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(picurl);
            }
        });
    }
    /**
     * Reports true when any slash- or backslash-separated segment is exactly "..", which stops a
     * server name from placing the cache file outside PathHolder.CATCH.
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
     * Lets the view resize to the drawable's aspect ratio, with a height cap of 50 pixels.
     */
    private void setMdle(ImageView iv){
        iv.setAdjustViewBounds(true);
        iv.setMaxHeight(50);
        iv.setMaxHeight(50);
    }

    /**
     * 查看附件
     */
    public void lookOver(String pathUrl) {
        // Video is tested first and returns at once after starting the player.
        if (FTPUtils.isVideo(pathUrl)) {
            /**
             * 播放视频
             */
                PlayActivity.intentTo(mContext,pathUrl,"");
            return;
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
            // Both branches put false into isloact, so the viewer always treats the picture as
            // remote.
            if (pathUrl.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);
            } else {
                intent.putExtra("isloact", false);
            }
            mContext.startActivity(intent);
        }else if (FTPUtils.isAudio(pathUrl)) {
            /**
             * 播放音频
             */
            if (!pathUrl.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, pathUrl, pathUrl, Constants.MEDIA_TYPE_3GP);
            }else {
                // The prefix is removed to get the server-relative name, which serves both as the
                // download source and as the path under the cache directory.
                String audioCatchPath = pathUrl.replace(Constants.HTTPIMAGEURL, "");
                if (hasParentSegment(audioCatchPath)) {
                    CustomToast.showToast("暂不支持查看此附件");
                    return;
                }
                String catchFile = PathHolder.CATCH + audioCatchPath;
                File file = new File(catchFile);
                if (file.exists()) {
                    // A cached copy plays at once without any download.
                    IntentUtils.playAudio(mContext, catchFile, pathUrl, Constants.MEDIA_TYPE_3GP);
                }else{
                    // 本地无缓存时先下载，下载完成后关闭等待框
                    baseActivity.showDialog();
                    // Downloads the server name into the cache file; the dialog shown just before
                    // this stays up until the callback dismisses it.
                    mFtpAdapterUtils.playFile(audioCatchPath, catchFile, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int totalsize) {
                            // Dismisses the dialog on the first progress report where totalsize is
                            // at least progress.
                            if (totalsize>=progress){
                                baseActivity.disDialog();
                            }
                        }
                    });
                }
            }
        } else {
            // A path of an unknown type gets the "not supported" toast.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
