/*
 * Splits a list into 30-item pages counted from 1, returning a copy of each page.
 */
package com.sylavex.topline.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地列表分页，每页 30 条，页码从 1 开始。
 */
public class PageUtil<T> {

    public static final int PAGE_SIZE = 30;
    private final List<T> list;

    public PageUtil(List<T> list) {
        // A non-null list is kept by reference, so later changes to it show up in later pages.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public int getTotalPage() {
        // Rounds up: 61 items give (61 + 29) / 30 = 3 pages, and an empty list gives 0.
        return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    /**
     * 第 page 页的条目；超出范围时为空列表。
     */
    public List<T> getPage(int page) {
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= list.size()) {
            return new ArrayList<>();
        }
        // Page 3 of 61 items covers index 60 only; the copy stops callers from changing the source
        // through the returned page.
        return new ArrayList<>(list.subList(from, Math.min(from + PAGE_SIZE, list.size())));
    }
}
