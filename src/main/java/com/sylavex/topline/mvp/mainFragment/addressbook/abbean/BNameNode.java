package com.sylavex.topline.mvp.mainFragment.addressbook.abbean;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BLayoutItem;

/**
 * 通讯录：人员节点
 */
public class BNameNode implements BLayoutItem {
    private String name;
    private String courtGrade;
    private String courtId;
    private String abbreviate;
    private String id;
    private boolean online;

    public BNameNode(String name) {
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

    @Override
    public int getLayoutId() {
        return R.layout.b_item_name;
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
