/*
 * Holds four status values as strings, and nothing here parses or checks them.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details;

/**
 * 类名:GetGridSubcriptEvent
 * 功能：网格协助各状态的数量
 */
public class GetGridSubcriptEvent {
    public String daifankui;
    public String yifankui;
    public String yihecha;
    public String yituihui;
}
