/*
 * Mutable page holder. Unlike CountPageBean it calls the total count total and has a setter for
 * every field.
 */
package com.sylavex.topline.beans;

import java.util.List;

/**
 * 一页（data 里的 list）：pageIndex 当前页，last 末页，total 总条数；T 为一条。
 */
public class ListPageBean<T> {
    private int pageIndex;
    private int last;
    private int total;
    private List<T> list;

    public int getPageIndex() { return pageIndex; }
    public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }

    public int getLast() { return last; }
    public void setLast(int last) { this.last = last; }

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }

    /**
     * Returns whatever list was set, which may be null.
     */
    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
}
