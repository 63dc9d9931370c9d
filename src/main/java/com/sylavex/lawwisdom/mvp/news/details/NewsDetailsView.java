/*
 * Lists the callbacks that NewsDetailsPresent uses to hand results back to the news details
 * screen. disDialog and handleError are inherited from DialogView.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import com.sylavex.lawwisdom.Base.DialogView;

public interface NewsDetailsView extends DialogView {
    void setdoNewsLikerForApp();
    void setNewsCollectorForApp();
    void setNewsMessage();
    void setDetailsBean(DetalisBean bean);
    void setNewsMessageLike(int postion);
    void setNewsMessageList(LeaveMessageBean leaveMessageBean);
    void setNewsPublicityCount(NewsCountsStateBean bean);
    void setSaveNewsForwarderForApp();
}
