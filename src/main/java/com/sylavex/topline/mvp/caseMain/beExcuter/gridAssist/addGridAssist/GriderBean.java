/*
 * Serializable holder for a grid worker's contact and role details, with a getter and a setter for
 * each field.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import java.io.Serializable;

/**
 * 网格员。Passed between the grid screens as a Serializable ("griderBeans", "mGridUserBean").
 * GriderInfoBean extends it for the grid-worker directory.
 */
public class GriderBean implements Serializable {
    private String id;
    private String name;
    private String mobile;
    private String address;
    private String roleNames;
    private String gridName;

    /**
     * The no-arg constructor leaves every field null for setter-based or reflective filling.
     */
    public GriderBean() {
    }

    /**
     * Sets only id and name; mobile, address, roleNames and gridName stay null.
     */
    public GriderBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getRoleNames() { return roleNames; }
    public void setRoleNames(String roleNames) { this.roleNames = roleNames; }
    public String getGridName() { return gridName; }
    public void setGridName(String gridName) { this.gridName = gridName; }
}
