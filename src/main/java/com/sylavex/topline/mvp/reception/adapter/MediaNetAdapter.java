/*
 * Displays attachment thumbnails and shows a play overlay only for video paths. By default each
 * item is treated as relative and prefixed with the server base before loading; addUrl(false)
 * switches to using items as given.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class MediaNetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Read on every bind, so a change made through addUrl reaches only rows bound after the
     * change.
     */
    private boolean isAdd = true;

    public void addUrl(boolean flag) {
        isAdd = flag;
    }

    public MediaNetAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (isAdd) {
            // The prefix is added to a local copy, so the backing list is never changed and
            // rebinding a row does not prefix it twice; "a/b.jpg" loads as the base followed by
            // "a/b.jpg".
            item = Constants.HTTPIMAGEURL + item;
        }
        PLog.e("xxxxx", item);
        helper.setVisible(R.id.play_video, FTPUtils.isVideo(item));
        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), item);
    }
}
