/*
 * Write-only query holder: three String fields with setters and no getters, each null until set.
 */
package com.sylavex.topline.mvp.health.bean;

/**
 * 查询某法院某时间段健康统计的条件：所属法院编码和起止时间（"yyyy-MM-dd HH:mm:ss"）。
 */
public class HealthStatiscsInfo {
    private String ssfy;
    private String startTime;
    private String endTime;

    public void setSsfy(String ssfy) {
        this.ssfy = ssfy;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
