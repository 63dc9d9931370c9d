package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

/**
 * 执行线索接口的分页列表（分页字段在顶层）；T 为一条记录。
 */
public class CluesPageBean<T> extends ExecuteBaseBean {
    private String total;
    private int pages;
    private int current;
    private List<T> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
