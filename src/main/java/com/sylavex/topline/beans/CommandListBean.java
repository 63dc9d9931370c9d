/*
 * Page of results that holds paging counters plus a list of entries.
 */
package com.sylavex.topline.beans;

import java.util.List;

public class CommandListBean {
    public int pageIndex;
    public int count;
    public int pageSize;
    public int firstResult;
    /**
     * The elements use the CommandItemBean class from the commanding package, not the same-named
     * class in this beans package.
     */
    public List<com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean> list;
    public int last;
    public int maxResults;

}
