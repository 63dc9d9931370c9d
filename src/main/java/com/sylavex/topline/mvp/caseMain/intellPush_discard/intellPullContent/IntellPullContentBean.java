/*
 * Plain data holder for one push content item, filled from response data.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard.intellPullContent;

/**
 * 流程节点下的一条推送内容（GetIntellPullContentBean.data 的一项）。
 */
public class IntellPullContentBean {

    public String id;
    public String title;
    public String content;
}
