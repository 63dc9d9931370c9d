/*
 * Parcelable holder for three lists of notices, so they can pass between Android components. The
 * lists are written and read back in the order online, unread, policeassist.
 */
package com.sylavex.topline.mvp.mainService;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.PropertyBean;

import java.util.ArrayList;

//消息提醒对象
public class CommandBean implements Parcelable {
    public ArrayList<CommandItemBean> online;
    public ArrayList<PropertyBean> unread;
    public ArrayList<CooNotice> policeassist;

    protected CommandBean(Parcel in) {
        // Each read must follow the write order in writeToParcel; a null list written by writeList
        // comes back as null.
        online = in.readArrayList(CommandItemBean.class.getClassLoader());
        unread = in.readArrayList(PropertyBean.class.getClassLoader());
        policeassist = in.readArrayList(CooNotice.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(online);
        dest.writeList(unread);
        dest.writeList(policeassist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to rebuild one instance, or an array of them, from a Parcel.
     */
    public static final Creator<CommandBean> CREATOR = new Creator<CommandBean>() {
        @Override
        public CommandBean createFromParcel(Parcel in) {
            return new CommandBean(in);
        }

        @Override
        public CommandBean[] newArray(int size) {
            return new CommandBean[size];
        }
    };
}
