/*
 * Adds a person's id and online flag to the abbreviated court node; both stay unset until their
 * setters run.
 */
package com.sylavex.topline.mvp.court.casetree;

/**
 * 法院树里的人员节点：id 为用户 id（IM 账号），online 为是否在线。
 */
public abstract class UserNode extends AbbrCourtNode {
    /**
     * Kept apart from the inherited courtId, so a person node can hold both ids.
     */
    private String id;
    private boolean online;

    protected UserNode(String name) {
        super(name);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }
}
