package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import com.sylavex.topline.Base.BeanCallBack;

/**
 * Fetches mailbox cases for a type, reporting the result through a callback.
 */
public interface LeaderMailBoxInter {
    void getLeaderMailBoxItemList(int type, BeanCallBack<GetLeaderMailBoxCaseBean> beanCallBack);
}
