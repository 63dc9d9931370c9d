/*
 * One selectable assistance type row: its label and whether it is checked.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

public class SelectBean {
    public boolean isSelect; //是否被选择
    public String type;      // 类型
}
