/*
 * Declares the callbacks NewsDetailsPresent calls when each of its requests succeeds; the dialog
 * and error methods it also calls are inherited through DialogView.
 */
package com.sylavex.topline.mvp.news.details;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.news.bean.NewLeaveMessageBean;
import com.sylavex.topline.mvp.news.bean.NewNewsCountsStateBean;

public interface NewsDetailsView extends DialogView {
    void setNewsPublicityCount(NewNewsCountsStateBean newsCounts);

    void setdoNewsLikerForApp();

    void setNewsCollectorForApp();

    void setNewsMessage();

    void setDetailsBean(NewDetalisBean detalisBean);

    void setNewsMessageList(NewLeaveMessageBean leaveMessageBean);

    /**
     * pos is the position first passed to newsMessageLike, returned unchanged.
     */
    void setNewsMessageLike(int pos);

    void setSaveNewsForwarderForApp();
}
