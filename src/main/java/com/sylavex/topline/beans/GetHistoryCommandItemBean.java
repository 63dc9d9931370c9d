/*
 * Extends GetBaseBean with a single CommandListBean data field, null until set.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class GetHistoryCommandItemBean extends GetBaseBean {


    public CommandListBean data;

}
