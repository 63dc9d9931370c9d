/*
 * Read-only holder for a reward notice push; id is the push's own id, separate from sourceId. With
 * no setters, all three fields stay null unless set by reflection.
 */
package com.sylavex.topline.mvp.mainService;

/**
 * 悬赏通告推送（source 22）：sourceId 为悬赏 id，toId 为发布人 id。
 */
public class RewardNoticBean {
    private String id;
    private String sourceId;
    private String toId;

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getToId() {
        return toId;
    }
}
