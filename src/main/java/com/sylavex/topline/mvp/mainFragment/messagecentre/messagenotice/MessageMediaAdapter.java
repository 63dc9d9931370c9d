/*
 * Shows a list of local or remote file paths as tiles with a delete button. Each tile gets an
 * icon, image or video thumbnail, and a tap on it opens the file through lookOver. The delete tap
 * is left to the adapter's child-click listener.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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

public class MessageMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MessageMediaAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String picurl) {
                // The video badge is hidden first because rows are recycled; without this, a
                // reused row would keep the badge from a previous video.
                helper.setVisible(R.id.iv_video_default,false);
                // Registers the delete button as a child view, so its taps reach the
                // BaseQuickAdapter child-click listener instead of being handled here.
                helper.addOnClickListener(R.id.iv_delete);

                // The FTPUtils checks run before the suffix checks, so a path that FTPUtils
                // classifies as audio, picture or video gets that treatment whatever its other
                // suffix rules would pick.
                if(FTPUtils.isAudio(picurl))
                    helper.setImageResource(R.id.iv_attachment,R.drawable.icon_music);
                else if(FTPUtils.isPicture(picurl))
                    LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment),picurl);
                else if (FTPUtils.isVideo(picurl)) {
                    helper.setVisible(R.id.iv_video_default,true);
                    // A remote video, marked by the server prefix, loads its thumbnail URL with
                    // THUMBNAIL appended; a local path is loaded as is.
                    if (picurl.contains(Constants.HTTPIMAGEURL)) {
                        String thumbnailUrl = picurl + Constants.THUMBNAIL;
                        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), thumbnailUrl);
                    } else {
                        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
                    }
                }else if(picurl.endsWith("xls") || picurl.endsWith("xlsx"))
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
                else if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
                } else if (picurl.endsWith("ppt")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
                } else if (picurl.endsWith("txt")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
                } else if (picurl.endsWith("pdf")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
                } else if (picurl.endsWith("zip")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_zip);
                }else {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_unknow);
                }

                // The listener is set again on every bind, so a recycled tile opens the path it
                // currently shows; picurl is final so the listener can capture it.
                helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                lookOver(picurl);
            }
        });
    }

    /**
     * Videos go straight to PlayActivity. For other files, when FTPUtils.isWordOrOthers returns
     * true this method does nothing further. Otherwise the file is shown as a picture, played as
     * audio, or reported as unsupported.
     */
    public void lookOver(String picurl){
        if (FTPUtils.isVideo(picurl)) {
            PlayActivity.intentTo(mContext, picurl, "");
        } else if (!FTPUtils.isWordOrOthers(picurl, mContext)) {
            if (FTPUtils.isPicture(picurl)) {
                // A picture opens in ViewPagerActivity as a one-item list with isAddUrl false.
                // isloact is false when the path holds the server prefix and true otherwise.
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                List<String> mList = new ArrayList<String>();
                mList.add(picurl);
                intent.putExtra("pics", (Serializable) mList);
                intent.putExtra("isAddUrl", false);
                if(picurl.contains(Constants.HTTPIMAGEURL)){
                    intent.putExtra("isloact", false);
                }else {
                    intent.putExtra("isloact", true);
                }
                mContext.startActivity(intent);
            }  else if (FTPUtils.isAudio(picurl)) {
                if (picurl.contains(Constants.HTTPIMAGEURL)){
                    // remote audio is only played from the local cache copy
                    String picUrl = picurl.replace(Constants.HTTPIMAGEURL,"");
                    // The cache path is PathHolder.CATCH plus the URL with the prefix removed, so
                    // prefix + "a/b.3gp" maps to CATCH + "a/b.3gp". If that file is missing,
                    // nothing is played and no message appears.
                    String filepath = PathHolder.CATCH + picUrl;
                    File file =new File(filepath);
                    if (file.exists()){
                        IntentUtils.playAudio(mContext, filepath,picurl, Constants.MEDIA_TYPE_3GP);
                    }
                }else {
                    // Local audio is played from its own path, which is passed both as the file
                    // and as the source URL.
                    IntentUtils.playAudio(mContext, picurl, picurl,Constants.MEDIA_TYPE_3GP);
                }
            } else {
                // Reached for non-video files that are neither pictures nor audio and that
                // isWordOrOthers did not claim.
                CustomToast.showToast("暂不支持查看此附件");
            }
        }
    }



}
