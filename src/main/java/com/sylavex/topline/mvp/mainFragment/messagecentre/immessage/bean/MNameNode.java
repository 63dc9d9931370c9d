package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;

/**
 * 通讯录树：人员节点，id 为用户 id（IM 账号）
 */
public class MNameNode implements MLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private String abbreviate;
    private String id;
    private boolean online;
    private boolean onDuty;

    public MNameNode(String name) {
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

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean isOnDuty() {
        return onDuty;
    }

    public void setOnDuty(boolean onDuty) {
        this.onDuty = onDuty;
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_name;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}
