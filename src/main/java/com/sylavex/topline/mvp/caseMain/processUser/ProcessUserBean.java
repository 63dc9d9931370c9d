/*
 * Models one selectable staff row. Name and id live in the inherited IdNameBean, while two flags
 * drive the checkbox list. Both flags default to false, so a row built by the no-argument
 * constructor starts unchecked and editable.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;

import java.util.List;

/**
 * 本院执行人员（FIND_EXECUTIVE_USERS_BY_COMPANY 的一项）：id、姓名，及列表里的勾选状态。
 * Serializable（IdNameBean）：选中的人员经 Intent 的 "sbNames" 回传给案件页。
 */
public class ProcessUserBean extends IdNameBean {

    /**
     * Checkbox state; its accessor pair is getIsSelected and setIsSelected rather than the usual
     * isSelected form.
     */
    private boolean isSelected = false;
    /** 为 true 时不能改勾选（已邀请过的辅助执行人） */
    private boolean isOptional = false;

    public ProcessUserBean() {
    }

    /**
     * Builds a row with both flags preset. For example, an already invited helper is (name, id,
     * true, true): shown checked and locked.
     */
    public ProcessUserBean(String name, String id, boolean isSelected, boolean isOptional) {
        setName(name);
        setId(id);
        this.isSelected = isSelected;
        this.isOptional = isOptional;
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
    public static class GetProcessUser extends GetDataBean<List<ProcessUserBean>> {
    }
}
