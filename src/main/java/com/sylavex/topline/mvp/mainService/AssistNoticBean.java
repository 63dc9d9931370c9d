/*
 * Read-only holder for a grid-assist push. It has no setters or constructor, so its three string
 * fields stay null unless set by reflection.
 */
package com.sylavex.topline.mvp.mainService;

/**
 * 网格协助反馈推送（source 20）：id 为推送 id（去重用），sourceId 为协助 id，messageType 为批次号。
 */
public class AssistNoticBean {
    private String id;
    private String sourceId;
    private String messageType;

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getMessageType() {
        return messageType;
    }
}
