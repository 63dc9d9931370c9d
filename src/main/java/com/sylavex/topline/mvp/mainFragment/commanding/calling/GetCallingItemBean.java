/*
 * Response wrapper whose data field holds the list of connection items.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetCallingItemBean extends GetBaseBean {
    public List<CallingBean> data;

}
