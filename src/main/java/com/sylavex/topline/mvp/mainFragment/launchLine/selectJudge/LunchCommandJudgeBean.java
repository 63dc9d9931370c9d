/*
 * Plain data holder with a getter and a setter for each of its seven fields and no logic of its
 * own. pid links an item to its parent by id, and each field stays null or false until it is set.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

/**
 * 组织树中的一项（单位或人员），由 GET_USERTREE_BYID 返回。type "0"/"corp" 为单位（可下钻），
 * 其它为人员；online 表示人员在线，no 为单位下人数（角标）。
 */
public class LunchCommandJudgeBean {
    private String id;
    private String pid;
    private String name;
    private String type;
    private boolean online;
    private String no;
    /**
     * The getter for this field is named isIsleaf, following the field name.
     */
    private boolean isleaf;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPid() { return pid; }
    public void setPid(String pid) { this.pid = pid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isOnline() { return online; }
    public void setOnline(boolean online) { this.online = online; }
    public String getNo() { return no; }
    public void setNo(String no) { this.no = no; }
    public boolean isIsleaf() { return isleaf; }
    public void setIsleaf(boolean isleaf) { this.isleaf = isleaf; }
}
