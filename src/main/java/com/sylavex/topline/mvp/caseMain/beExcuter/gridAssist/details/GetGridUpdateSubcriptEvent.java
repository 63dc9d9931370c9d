/*
 * Carries one boolean, isRefresh, as a plain event payload with no logic.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * 类名:GetGridUpdateSubcriptEvent
 * 功能：刷新各状态数量的事件
 */
public class GetGridUpdateSubcriptEvent {
    public boolean isRefresh;
}
