package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * data is a plain string, as in the sample "联系人".
 */
public class TheGetJoinBean extends GetBaseBean {
    /**
     * code : 200
     * data : 联系人
     * iserror : false
     * message : 查询成功!
     */
    public String data;
}
