/*
 * Represents a person row that can be ticked, drawn with the f_item_name layout, and passed
 * between screens as a Parcelable. It adds four selection-related flags to the UserNode data.
 * writeToParcel and the Parcel constructor must stay mirror images so that CREATOR rebuilds the
 * same node.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.UserNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MLayoutItem;

/**
 * 可勾选的人员节点（添加常用联系人、转发），commonUser 为已是常用联系人
 */
public class FNameNode extends UserNode implements MLayoutItem, Parcelable {
    private boolean selected;
    private boolean other;
    private boolean commonUser;
    private boolean otherHaveselect;

    public FNameNode(String name) {
        super(name);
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

    /**
     * Reads the five strings in exactly the order writeToParcel wrote them: name, court grade,
     * court id, abbreviate, id. Swapping two reads would silently put one value into another's
     * field.
     */
    protected FNameNode(Parcel in) {
        super(in.readString());
        setCourtGrade(in.readString());
        setCourtId(in.readString());
        setAbbreviate(in.readString());
        setId(in.readString());
        // The array size must equal the five flags written: index 0 is online, 1 selected, 2
        // other, 3 commonUser and 4 otherHaveselect.
        boolean[] b = new boolean[5];
        in.readBooleanArray(b);
        setOnline(b[0]);
        selected = b[1];
        other = b[2];
        commonUser = b[3];
        otherHaveselect = b[4];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getName());
        dest.writeString(getCourtGrade());
        dest.writeString(getCourtId());
        dest.writeString(getAbbreviate());
        dest.writeString(getId());
        // Adding a flag means growing this array and the reader's array together and keeping every
        // position aligned.
        dest.writeBooleanArray(new boolean[]{isOnline(), selected, other, commonUser, otherHaveselect});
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
