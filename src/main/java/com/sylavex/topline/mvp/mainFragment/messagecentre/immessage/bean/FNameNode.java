package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;

/**
 * 可勾选的人员节点（添加常用联系人、转发），commonUser 为已是常用联系人
 */
public class FNameNode implements MLayoutItem, Parcelable {
    private String name;
    private String courtGrade;
    private String courtId;
    private String abbreviate;
    private String id;
    private boolean online;
    private boolean selected;
    private boolean other;
    private boolean commonUser;
    private boolean otherHaveselect;

    public FNameNode(String name) {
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public boolean isCommonUser() {
        return commonUser;
    }

    public void setCommonUser(boolean commonUser) {
        this.commonUser = commonUser;
    }

    public boolean isOtherHaveselect() {
        return otherHaveselect;
    }

    public void setOtherHaveselect(boolean otherHaveselect) {
        this.otherHaveselect = otherHaveselect;
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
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

    protected FNameNode(Parcel in) {
        name = in.readString();
        courtGrade = in.readString();
        courtId = in.readString();
        abbreviate = in.readString();
        id = in.readString();
        boolean[] b = new boolean[5];
        in.readBooleanArray(b);
        online = b[0];
        selected = b[1];
        other = b[2];
        commonUser = b[3];
        otherHaveselect = b[4];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(courtGrade);
        dest.writeString(courtId);
        dest.writeString(abbreviate);
        dest.writeString(id);
        dest.writeBooleanArray(new boolean[]{online, selected, other, commonUser, otherHaveselect});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FNameNode> CREATOR = new Creator<FNameNode>() {
        @Override
        public FNameNode createFromParcel(Parcel in) {
            return new FNameNode(in);
        }

        @Override
        public FNameNode[] newArray(int size) {
            return new FNameNode[size];
        }
    };
}
