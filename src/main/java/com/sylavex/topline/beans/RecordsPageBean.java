/*
 * Generic page wrapper that any list endpoint can reuse by choosing the record type T.
 */
package com.sylavex.topline.beans;

import java.util.List;

/**
 * 执行接口的分页数据（data 里的 records/total/size/current/pages）；T 为一条记录。
 */
public class RecordsPageBean<T> {
    /**
     * All four paging numbers are kept as strings, so callers must parse them before doing
     * arithmetic, for example comparing current with pages to decide whether another page exists.
     */
    private String total;
    private String size;
    private String current;
    private String pages;
    /**
     * Null when the response carries no records field.
     */
    private List<T> records;

    public String getTotal() { return total; }
    public void setTotal(String total) { this.total = total; }

    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }

    public String getCurrent() { return current; }
    public void setCurrent(String current) { this.current = current; }

    public String getPages() { return pages; }
    public void setPages(String pages) { this.pages = pages; }

    public List<T> getRecords() { return records; }
    public void setRecords(List<T> records) { this.records = records; }
}
