/*
 * Fills one message row with a formatted push time, the content prefixed by its message type, and
 * a marker shown only for unread messages.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.topline.utils.TimeFormat;
import com.sylavex.topline.utils.Utils;

import java.text.ParseException;
import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageListBean.DataBean.ListBean, BaseViewHolder> {
    public SystemMessageAdapter(int layoutResId, List<SystemMessageListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageListBean.DataBean.ListBean item) {
        // The time is parsed with the pattern below and formatted by TimeFormat; if parsing fails,
        // the raw server string is shown instead.
        String pushTime = "";
        try {
            pushTime = new TimeFormat(mContext, Utils.stringToLong(item.getEmnTime(), "yyyy-MM-dd kk:mm:ss")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            pushTime = item.getEmnTime();
        }
        // Only types 1 and 4 set the row text, each with its own tag before the content.
        switch (item.getMsgType()) {
            case 1:
                helper.setText(R.id.tv_text, "[预约会议]" + item.getEmnContent());
                break;
            case 4:
                helper.setText(R.id.tv_text, "[执行督办]" + item.getEmnContent());
                break;
        }
        // The unread marker shows when the receive status is exactly "0"; a null status hides it.
        helper.setText(R.id.tv_time, pushTime).setVisible(R.id.tv_isRead, "0".equals(item.getEmnReceiveStatus()));
    }
}
