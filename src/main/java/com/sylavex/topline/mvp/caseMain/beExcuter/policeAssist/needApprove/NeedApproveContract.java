/*
 * Pairs the list request with its answer. The Model posts a query bean and reports a parsed
 * GetListNeedApproveBean to a callback. The View receives that result. View also extends
 * DialogView, whose showDialog, disDialog and handleError the presenter calls around each request.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface NeedApproveContract {
    interface Model {
        void getNeedApproveBeans(NeedApproveBean needApproveBean, BeanCallBack<NeedApproveBean.GetListNeedApproveBean> callBack);
    }

    interface View extends DialogView {
        void NeedApproveBeans(NeedApproveBean.GetListNeedApproveBean getListNeedApproveBean);
    }
}
