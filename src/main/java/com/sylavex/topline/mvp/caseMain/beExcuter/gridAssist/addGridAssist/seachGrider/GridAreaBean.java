package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import java.io.Serializable;

/**
 * 行政区域（省/市/区/街道）。code is the area code compared with the user's area, areaid the id sent
 * back to ask for the next level.
 */
public class GridAreaBean implements Serializable {
    private String areaid;
    private String name;
    private String code;
    private String grade;

    public GridAreaBean() {
    }

    public GridAreaBean(String areaid, String name) {
        this.areaid = areaid;
        this.name = name;
    }

    public String getAreaid() { return areaid; }
    public void setAreaid(String areaid) { this.areaid = areaid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getGrade() { return grade; }
    public void setGrade(String grade) { this.grade = grade; }
}
