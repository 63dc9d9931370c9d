/*
 * Declares six private String fields but no accessors, so ordinary calls cannot read or set them.
 */
package com.sylavex.topline.mvp.health.bean;

public class HealthDeatilBean {

    private String id;
    private String officeId;
    private String cityId;
    private String grade;
    private String isReport;
    private String cityName;

}
