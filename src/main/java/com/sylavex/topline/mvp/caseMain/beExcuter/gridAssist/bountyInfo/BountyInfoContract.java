/*
 * Declares the MVP contract for submitting reward data. The view gets the server's message on
 * success, and the model posts the JSON and reports back through a callback.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

interface BountyInfoContract {

    interface View extends DialogView {
        void addBountyInfo(String data);
    }

    interface Model {

        void addBountyInfo(List<String> files, String json, int type, BeanCallBack<GetBaseBean> callback);
    }
}
