/*
 * Holds one page of command items as a list, with a plain getter and setter for it.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import java.util.List;

public class PageCommandBean {
    private List<CommandItemBean> list;

    public List<CommandItemBean> getList() {
        return list;
    }

    public void setList(List<CommandItemBean> list) {
        this.list = list;
    }
}
