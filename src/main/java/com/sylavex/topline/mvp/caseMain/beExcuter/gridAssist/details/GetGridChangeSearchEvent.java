/*
 * Carries one search string, etChangeSearchview, as a plain event payload.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * 类名:GetGridChangeSearchEvent
 * 功能：自己发布搜索回调
 */
public class GetGridChangeSearchEvent {
    public String etChangeSearchview;
}
