/*
 * Plain data holder of four public string fields, set and read directly.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

public class TownListBean {
    public String id;
    public String parentid;
    public String orgInternalCode;
    public String orgname;
}
