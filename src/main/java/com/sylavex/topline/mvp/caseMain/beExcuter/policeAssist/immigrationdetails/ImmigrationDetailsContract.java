/*
 * Defines the two sides of the immigration details screen: the view receives the loaded details
 * bean, and the model runs the details request and the notice read update.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface ImmigrationDetailsContract {
    /**
     * 功能：获取信息详情接口
     */
    interface View extends DialogView {
        void getImmigrationDetails(ImmigrationDetailsBean detailsBean);
    }

    /**
     * 功能：获取信息详情接口 实现方法
     */
    interface Model {
        void getImmigrationDetails(String barcode, String invertToBugCarJsonStr, BeanCallBack<GetImmigrationDetailsBean> back);

        void updateisread(String noticeid);
    }
}
