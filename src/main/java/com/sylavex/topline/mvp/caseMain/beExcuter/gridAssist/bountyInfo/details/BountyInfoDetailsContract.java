/*
 * Pairs the network-side Model with the screen-side View for reward details, where the presenter
 * calls each Model method and passes its result to the View method of the same name. DialogView
 * supplies the loading dialog and error display.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

public interface BountyInfoDetailsContract {
    interface Model {
        void getBountyInfoDetails(String proceedingId, int bountyType, BeanCallBack<GetBountyInfoDetailsBean> callBack);
        void revoke(String id, String fabuzhuangtai, BeanCallBack<GetBaseBean> callBack);
    }

    interface View extends DialogView {
        void getBountyInfoDetails(CooReward data);
        void revoke(String message);
    }
}
