/*
 * Data holder for one selected step, with private fields and plain getters and setters. Instances
 * arrive inside GetHaveSelectedPullBean's data list.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard;

/**
 * 已选智能推送事项
 */
public class HaveSelectedPullBean {
 private String tid;
 private String tnode; //事项名称
 private String fid;
 /**
  * 0 means not finished. The adapter treats any other value as finished, and it sets the value to
  * 1 after a successful update.
  */
 private int isfinish; //控制是否已完成

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTnode() {
        return tnode;
    }

    public void setTnode(String tnode) {
        this.tnode = tnode;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(int isfinish) {
        this.isfinish = isfinish;
    }
}
