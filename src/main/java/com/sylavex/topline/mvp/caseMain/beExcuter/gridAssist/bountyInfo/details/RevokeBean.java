/*
 * Holds an id and a fabuzhuangtai string as public fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

/**
 * 类名:RevokeBean
 * 功能:撤回bean
 **/
public class RevokeBean {
    public String id;
    public String fabuzhuangtai;
}
