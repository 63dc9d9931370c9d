/*
 * Mutable court holder with a getter and setter per field; both fields start null until set.
 */
package com.sylavex.topline.beans;

/**
 * 一个法院：courtId 与 courtName（关注法院、按法院分组的列表共用）。
 */
public class CourtIdNameBean {
    private String courtId;
    private String courtName;

    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public String getCourtName() {
        return courtName;
    }

    public void setCourtName(String courtName) {
        this.courtName = courtName;
    }
}
