/*
 * Response wrapper extending GetBaseBean whose data object holds one FankuiShenFenXinXiBean under
 * fankuiShenFenXinXiBean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 反馈的身份信息
 */
public class GetFankuiShenFenXinXiBean extends GetBaseBean {
    public DataBean data;

    class DataBean{
        public FankuiShenFenXinXiBean fankuiShenFenXinXiBean;
    }
}
