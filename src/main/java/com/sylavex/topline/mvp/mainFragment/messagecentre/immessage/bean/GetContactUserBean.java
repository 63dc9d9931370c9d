/*
 * Holds a response whose data is a plain list of id strings for the user's common contacts, on top
 * of GetBaseBean.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 我的常用联系人 id 列表（GET_MYCOMMON_USERLIST）
 */
public class GetContactUserBean extends GetBaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
