/*
 * Plain data row for one mailbox case: ajbs is sent as the "ajbs" extra when a row is opened,
 * vcaseno is shown and sent as "ah", createtime is displayed, and count feeds the capped badge.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

public class LeaderMailBoxCaseItemBean {
    private String ajbs;
    private String vcaseno;
    private String createtime;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getVcaseno() {
        return vcaseno;
    }

    public void setVcaseno(String vcaseno) {
        this.vcaseno = vcaseno;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
