/*
 * Links the remark-editing screen to its data source: the model posts a record's remark, and the
 * view receives the resulting GetBaseBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.excuterewark;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

interface AddExcuteRemarkContract {

    interface View extends DialogView {
        void updateRecordMsg(GetBaseBean getBaseBean);
    }


    interface Model {

        void updateRecordMsg(String pkforensicrecord,String content, BeanCallBack<GetBaseBean> callBack);
    }

}
