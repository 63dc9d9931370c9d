/*
 * Carries one boolean flag, getGridAssitList, as a plain event object.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * 类名:GetGridAssistListEvent
 * 功能：获取网格协助列表的事件
 */
public class GetGridAssistListEvent {
    public boolean getGridAssitList;
}
