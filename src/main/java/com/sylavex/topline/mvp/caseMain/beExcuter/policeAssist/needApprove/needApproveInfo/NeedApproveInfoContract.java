/*
 * Declares the MVP pair for the approval-detail screen. The Model loads a request, posts a
 * decision and marks a notice read, and the View receives the loaded bean and the decision result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;

public interface NeedApproveInfoContract {
    interface Model{
        void getApprove(String id, BeanCallBack<GetNeedApproveBean> callBack);
        void approve(int approveType, String id, BeanCallBack<GetBaseBean> callBack);
        //更新消息已读
        void updateisread(String messageId);
    }

    interface View extends DialogView{
        void getApproveSucess(NeedApproveBean mNeedApproveBean);
        void approveSucess(int query_type);
    }
}
