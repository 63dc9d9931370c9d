/*
 * Binds each notice attachment to a row. It builds a full URL from the stored path, shows the file
 * name and an optional size, and picks an icon by suffix. Media files that are not office types
 * get a loaded image or thumbnail instead.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;

import java.util.List;

/**
 * description: 通知附件适配器
 */

public class MessageAttachmentAdapter extends BaseQuickAdapter<MessageNoticeFileBean, BaseViewHolder> {

    public MessageAttachmentAdapter(int layoutResId, List<MessageNoticeFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeFileBean item) {
                String picurl;
                // The prefix is added only when the URL does not already contain it. "files/a.pdf"
                // becomes HTTPIMAGEURL + "files/a.pdf", while a URL that already holds the prefix
                // is used unchanged.
                if (item.getUrl().contains(Constants.HTTPIMAGEURL)){
                    picurl = item.getUrl();
                }else {
                    picurl = Constants.HTTPIMAGEURL + item.getUrl();
                }
                PLog.i("kestrel", "picurl::"+picurl);
                // The name shown is the text after the last slash. With no slash, lastIndexOf
                // returns -1, so the whole string is shown.
                helper .setText(R.id.tv_text, picurl.substring(picurl.lastIndexOf("/") + 1));
                // The size row is hidden when the size is empty or contains "-", so a value such
                // as "-1" is never displayed.
                if (!TextUtils.isEmpty(item.getFileSize()) && !item.getFileSize().contains("-")){
                    helper.setVisible(R.id.tv_size,true);
                    helper.setText(R.id.tv_size,item.getFileSize());
                }else {
                    helper.setVisible(R.id.tv_size,false);
                }
                // The suffix checks are case-sensitive and have no dot, so "a.DOC" does not match
                // here and goes on to the FTPUtils checks.
                if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
                    // Only the fixed document icons are passed through setMdle; the audio,
                    // picture, video and unknown branches keep the view's own sizing.
                    setMdle((ImageView) helper.getView(R.id.iv_attachment));
                }else if(picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
                    setMdle((ImageView) helper.getView(R.id.iv_attachment));
                } else if (picurl.endsWith("ppt")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
                    setMdle((ImageView) helper.getView(R.id.iv_attachment));
                } else if (picurl.endsWith("txt")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
                    setMdle((ImageView) helper.getView(R.id.iv_attachment));
                } else if (picurl.endsWith("pdf")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
                    setMdle((ImageView) helper.getView(R.id.iv_attachment));
                } else if (picurl.endsWith("zip")) {
                    helper.setImageResource(R.id.iv_attachment, R.drawable.icon_zip);
                    setMdle((ImageView) helper.getView(R.id.iv_attachment));
                }else {
                    // Files with none of the listed suffixes are classified by FTPUtils in the
                    // order audio, picture, video, and anything left gets the unknown icon.
                    if(FTPUtils.isAudio(picurl)) {
                        helper.setImageResource(R.id.iv_attachment, R.drawable.icon_music);
                    }else if(FTPUtils.isPicture(picurl))
                        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment),picurl);
                    else if (FTPUtils.isVideo(picurl)) {
                        // A URL holding the server prefix gets Constants.THUMBNAIL appended to
                        // load a thumbnail; any other path is loaded directly.
                        if (picurl.contains(Constants.HTTPIMAGEURL)) {
                            String thumbnailUrl = picurl + Constants.THUMBNAIL;
                            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), thumbnailUrl);
                        } else {
                            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
                        }
                    } else{
                        helper.setImageResource(R.id.iv_attachment, R.drawable.icon_unknow);
                    }
                }
    }
    /**
     * setAdjustViewBounds is turned on before the cap so that the maximum height can take effect.
     * The height is capped at 50 pixels.
     */
    private void setMdle(ImageView imageView) {
        imageView.setAdjustViewBounds(true);
        imageView.setMaxHeight(50);
        imageView.setMaxHeight(50);
    }
}
