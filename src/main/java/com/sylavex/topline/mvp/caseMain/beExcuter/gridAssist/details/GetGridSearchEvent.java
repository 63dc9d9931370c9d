/*
 * Carries one search string, etSearchview, as a plain event payload.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * 类名:GetGridSearchEvent
 * 功能：界面搜索回调
 */
public class GetGridSearchEvent {
    public String etSearchview;
}
