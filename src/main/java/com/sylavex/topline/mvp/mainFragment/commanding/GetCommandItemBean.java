/*
 * Response wrapper whose data field holds one page of command items.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCommandItemBean extends GetBaseBean {
    public PageCommandBean data;

}
