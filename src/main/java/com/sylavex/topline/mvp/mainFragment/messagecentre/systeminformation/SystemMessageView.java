/*
 * Callbacks through which SystemMessagePresent delivers a message list or one message's detail,
 * alongside the showDialog, disDialog and handleError methods inherited from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;

public interface SystemMessageView extends DialogView {
    void setMessageMeetingNoticeList(SystemMessageListBean systemMessageListBean);
    void setMessageMeetingDetailNoticeList(SystemMessageDetailBean systemMessageDetailBean);
}
