package com.sylavex.topline.mvp.experlist.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.treelib.XLayoutItem;

/**
 * 选择会议人员：人员节点。id 为用户 id；已在会议人员中的人 canSelected 为 false，不能再选。
 */
public class XNameNode implements XLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private String abbreviate;
    private String id;
    private String loginName;
    private boolean online;
    private boolean selected;
    private boolean canSelected = true;

    public XNameNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourtGrade() {
        return courtGrade;
    }

    public void setCourtGrade(String courtGrade) {
        this.courtGrade = courtGrade;
    }

    public String getCourtId() {
        return courtId;
    }

    public void setCourtId(String courtId) {
        this.courtId = courtId;
    }

    public String getAbbreviate() {
        return abbreviate;
    }

    public void setAbbreviate(String abbreviate) {
        this.abbreviate = abbreviate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCanSelected() {
        return canSelected;
    }

    public void setCanSelected(boolean canSelected) {
        this.canSelected = canSelected;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_name;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }
}
