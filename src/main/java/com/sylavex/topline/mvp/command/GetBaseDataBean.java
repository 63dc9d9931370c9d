package com.sylavex.topline.mvp.command;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Only data is read from this response. A false value leaves the approval tile as its layout sets
 * it.
 */
public class GetBaseDataBean extends GetBaseBean {
   public boolean data;//是否是审批人  是 true   否 false
}
