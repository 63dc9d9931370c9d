/*
 * Response wrapper for the immigration details request; its data field carries the parsed details
 * bean.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 功能：获取出入境信息详情Bean
 */
public class GetImmigrationDetailsBean extends GetBaseBean {
    public ImmigrationDetailsBean data;
}
