/*
 * Holds one rule entry as nine string fields, such as flowId, ruleId and specificationName, and
 * passes it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * move the fields in declaration order, and CREATOR builds instances through that constructor. The
 * two orders must stay in step, or values land in the wrong fields.
 */
package com.sylavex.topline.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class RuleBean implements Parcelable {
    /**
     * id : 4
     * flowId : 299db5653e4e4fd2bd9ebf2b9c2a260e
     * flowName : 搬迁搬离  案外人查处
     * ruleId : 438195
     * type : 1
     * vtype : null
     * itemid : null
     * specificationName : 最多添加附件数量
     * specificationId : 1
     */

    public String id;
    public String flowId;
    public String flowName;
    public String ruleId;
    public String type;
    public String vtype;
    public String itemid;
    public String specificationName;
    public String specificationId;

    /**
     * Leaves all nine fields null until they are assigned.
     */
    public RuleBean(){

    }

    /**
     * Reads in the same order that writeToParcel writes; a null string written there comes back as
     * null here.
     */
    protected RuleBean(Parcel in) {
        id = in.readString();
        flowId = in.readString();
        flowName = in.readString();
        ruleId = in.readString();
        type = in.readString();
        vtype = in.readString();
        itemid = in.readString();
        specificationName = in.readString();
        specificationId = in.readString();
    }

    /**
     * Rebuilds a RuleBean through the Parcel constructor, or makes an empty array of the given
     * size.
     */
    public static final Creator<RuleBean> CREATOR = new Creator<RuleBean>() {
        @Override
        public RuleBean createFromParcel(Parcel in) {
            return new RuleBean(in);
        }

        @Override
        public RuleBean[] newArray(int size) {
            return new RuleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order, matching the Parcel constructor; the flags argument
     * is unused.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(flowId);
        parcel.writeString(flowName);
        parcel.writeString(ruleId);
        parcel.writeString(type);
        parcel.writeString(vtype);
        parcel.writeString(itemid);
        parcel.writeString(specificationName);
        parcel.writeString(specificationId);
    }
}
