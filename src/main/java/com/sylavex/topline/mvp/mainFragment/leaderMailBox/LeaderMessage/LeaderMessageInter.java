/*
 * Requests the presenter uses: fetching a case's messages, posting a reply to one message, and
 * updating a comma-separated list of message keys.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;

interface LeaderMessageInter {
    void getLeaderMessageList(String ajbs, int type ,int origin,BeanCallBack<GetLeaderMessageBean> beanCallBack);
    void replyMessage(String content, LeaderMessageBean messageBean,BeanCallBack<GetBaseBean> beanCallBack);
    void updateMessage(String pkMessages, BeanCallBack<GetBaseBean> beanCallBack);
}
