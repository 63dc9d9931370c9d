package com.sylavex.topline.mvp.caseMain.processUser;

import com.sylavex.topline.Base.GetBaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本院执行人员（FIND_EXECUTIVE_USERS_BY_COMPANY 的一项）：id、姓名，及列表里的勾选状态。
 * Serializable：选中的人员经 Intent 的 "sbNames" 回传给案件页。
 */
public class ProcessUserBean implements Serializable {

    private String id;
    private String name;
    private boolean isSelected = false;
    /** 为 true 时不能改勾选（已邀请过的辅助执行人） */
    private boolean isOptional = false;

    public ProcessUserBean() {
    }

    public ProcessUserBean(String name, String id, boolean isSelected, boolean isOptional) {
        this.name = name;
        this.id = id;
        this.isSelected = isSelected;
        this.isOptional = isOptional;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setOptional(boolean optional) {
        isOptional = optional;
    }

    /** 应答：data 为人员列表 */
    public static class GetProcessUser extends GetBaseBean {
        private List<ProcessUserBean> data;

        public List<ProcessUserBean> getData() {
            return data;
        }

        public void setData(List<ProcessUserBean> data) {
            this.data = data;
        }
    }
}
