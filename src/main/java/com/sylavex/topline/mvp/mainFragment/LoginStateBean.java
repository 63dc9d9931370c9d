/*
 * Single boolean reply field with a getter and a setter; it is false when never set.
 */
package com.sylavex.topline.mvp.mainFragment;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 用户状态：data true 表示该用户正忙（在会议中/已登录别处），message 说明原因。
 */
public class LoginStateBean extends GetBaseBean {
    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
