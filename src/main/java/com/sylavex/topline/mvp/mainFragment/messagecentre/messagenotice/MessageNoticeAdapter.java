/*
 * Binds each notice to a row showing its theme, a formatted time and an unread marker.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.utils.TimeFormat;
import com.sylavex.topline.utils.Utils;

import java.text.ParseException;
import java.util.List;

/**
 *description: 通知列表适配器
 */

public class MessageNoticeAdapter extends BaseQuickAdapter<MessageNoticeListBean.DataBean.ListBean, BaseViewHolder> {

    public MessageNoticeAdapter(int layoutResId, List<MessageNoticeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeListBean.DataBean.ListBean item) {
        String time;
        try {
            // emnTime is parsed with "yyyy-MM-dd kk:mm:ss" (kk is hour 1–24) into milliseconds for
            // TimeFormat; if parsing fails, the raw string is shown instead.
            TimeFormat format = new TimeFormat(mContext, Utils.stringToLong(item.getEmnTime(), "yyyy-MM-dd kk:mm:ss"));
            time = format.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            time = item.getEmnTime();
        }
        // The unread marker shows only when the receive status equals "0"; any other value,
        // including null, hides it.
        helper
                .setText(R.id.tv_text, item.getEmnTheme())
                .setText(R.id.tv_time,time)
                .setVisible(R.id.tv_isRead, "0".equals(item.getEmnReceiveStatus()));
    }

}
