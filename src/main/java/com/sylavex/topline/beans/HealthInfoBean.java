/*
 * Holds one record of health-check answers as six string fields, with a getter and setter for
 * each. It implements Serializable, so it can be put into an Intent extra or a Bundle as a whole
 * object.
 */
package com.sylavex.topline.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * fields changes it and stored serialized copies will no longer load.
 */
public class HealthInfoBean implements Serializable {
    private String id;// 主键
    /**
     * The yes/no flags here are Strings, so callers compare text such as "1", not booleans.
     */
    private String isQueren;// 是否确认健康状态 0 否 1是
    private String healthStatus;// 体温状态 0 正常  1异常
    private String isJiechu;// 是否接触 0 否  1 是
    private String isChuxian;// 是否出现症状 0 否 1 是
    private String content;// 症状描述

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsQueren() {
        return isQueren;
    }

    public void setIsQueren(String isQueren) {
        this.isQueren = isQueren;
    }

    public String getHealthStatus() {
        return healthStatus;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    public String getIsJiechu() {
        return isJiechu;
    }

    public void setIsJiechu(String isJiechu) {
        this.isJiechu = isJiechu;
    }

    public String getIsChuxian() {
        return isChuxian;
    }

    public void setIsChuxian(String isChuxian) {
        this.isChuxian = isChuxian;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
