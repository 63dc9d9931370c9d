/*
 * Does the same thumbnail display as MediaNetAdapter but adds a delete target on each row. Items
 * are prefixed with the server base unless addUrl(false) is called first, and the prefix is
 * applied only to the value being displayed.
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

public class MediaNetDeleteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean isAdd = true;

    public void addUrl(boolean flag) {
        isAdd = flag;
    }

    public MediaNetDeleteAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        if (isAdd) {
            item = Constants.HTTPIMAGEURL + item;
        }
        // The overlay appears only for video URLs. Registering rv_delete sends taps on it to the
        // owner's item-child-click listener, which receives the position to remove.
        helper.setVisible(R.id.play_video, FTPUtils.isVideo(item)).addOnClickListener(R.id.rv_delete);
        LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), item);
        PLog.d("convert = " + item);
    }
}
