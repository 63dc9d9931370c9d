/*
 * Callbacks the notice presenter uses to deliver results: the notice list, one notice's detail, a
 * successful send, and the read/unread recipients. Screens implement only the callbacks they need.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;

/**
 * 通知公告各界面的回调：列表、详情、发送成功、已读/未读人员。
 */
public interface MessageNoticeView extends DialogView {
    void setMessageNoticeList(MessageNoticeListBean bean);

    void setMessageNoticeDetail(MessageNoticeDetailBean bean);

    void setMessageNoticeSuccess();

    void setReadStatusList(MessageUnreadAndReadBean bean);
}
