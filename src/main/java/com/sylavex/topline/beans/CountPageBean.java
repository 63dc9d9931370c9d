/*
 * Read-only page holder with no setters. Unset counts read as 0, and list may be null.
 */
package com.sylavex.topline.beans;

import java.util.List;

/**
 * 一页（data）：count 总条数，pageIndex 当前页，last 末页页码，list 本页记录；T 为一条。
 */
public class CountPageBean<T> {
    private int count;
    private int pageIndex;
    private int last;
    private List<T> list;

    public int getCount() {
        return count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getLast() {
        return last;
    }

    public List<T> getList() {
        return list;
    }
}
