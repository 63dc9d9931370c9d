/*
 * Binds each MessageNoticeFileBean to a list row: the name is always shown, the size only when
 * usable, and the icon is chosen from the end of the file URL. Known document extensions get
 * bundled icons, audio gets a music icon, pictures and videos are loaded from the network, and
 * anything else gets the unknown icon.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;

import java.util.List;

public class CaseAttachmentAdapter extends BaseQuickAdapter<MessageNoticeFileBean, BaseViewHolder> {

    public CaseAttachmentAdapter( int layoutResId, List<MessageNoticeFileBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeFileBean item) {

        String url = item.getUrl();
        helper.setText(R.id.tv_text, item.getFileName());

        // The size shows only when it is non-empty and has no hyphen, so "1.2MB" shows while "-1"
        // is hidden; both branches set visibility so a recycled row never keeps the previous
        // item's state.
        if (!TextUtils.isEmpty(item.getFileSize()) && !item.getFileSize().contains("-")){
            helper.setVisible(R.id.tv_size,true);
            helper.setText(R.id.tv_size,item.getFileSize());
        }else {
            helper.setVisible(R.id.tv_size,false);
        }
        // Branches are tried in order and the first match wins; endsWith is case-sensitive, so
        // "A.PDF" skips the pdf branch and "a.pptx" skips the ppt one, falling through to the
        // FTPUtils checks or the unknown icon. url must not be null here.
        if (url.endsWith("doc") || url.endsWith("docx") || url.endsWith("rtf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
            setMdle(helper.getView(R.id.iv_attachment));
        } else if (url.endsWith("xls") || url.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
            setMdle(helper.getView(R.id.iv_attachment));
        } else if (url.endsWith("ppt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
            setMdle(helper.getView(R.id.iv_attachment));
        } else if (url.endsWith("txt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
            setMdle(helper.getView(R.id.iv_attachment));
        } else if (url.endsWith("pdf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
            setMdle(helper.getView(R.id.iv_attachment));
        } else if (url.endsWith("zip")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_zip);
            setMdle(helper.getView(R.id.iv_attachment));
        } else if (FTPUtils.isAudio(url)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_music);
        } else if (FTPUtils.isPicture(url)) {
            LawUtils.loadNetImage(helper.getView(R.id.iv_attachment), url);
        } else if (FTPUtils.isVideo(url)) {
            // When the URL contains Constants.HTTPIMAGEURL, Constants.THUMBNAIL is appended and
            // that address is loaded as the preview; otherwise the raw URL goes to loadNetImage.
            if (url.contains(Constants.HTTPIMAGEURL)) {
                //视频缩略图
                String thumbnailUrl = url+Constants.THUMBNAIL;
                LawUtils.loadNetImage(helper.getView(R.id.iv_attachment), thumbnailUrl);
            }else {
                LawUtils.loadNetImage(helper.getView(R.id.iv_attachment), url);

            }
        } else {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_unknow);
        }
    }
    //设置图标比例
    private void setMdle(ImageView ivEnclosure) {
        // Lets the image keep its aspect ratio while capped at 50 pixels tall; only the bundled
        // document icons get this, not the audio, picture, video or unknown ones.
        ivEnclosure.setAdjustViewBounds(true);
        ivEnclosure.setMaxHeight(50);
        ivEnclosure.setMaxHeight(50);
    }
}
