/*
 * Exposes the count as a public int that callers read directly; it is 0 when never set.
 */
package com.sylavex.topline.mvp.mainFragment;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 委托（协作）未读总数（FIND_ENTRUST_NO_READ_WT_ALL），data 为条数。
 */
public class CommissonUnReadBean extends GetBaseBean {
    public int data;
}
