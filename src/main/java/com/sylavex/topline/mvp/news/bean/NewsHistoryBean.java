/*
 * Holds one search-history entry: the search text, a millisecond timestamp, and a show flag that
 * starts false.
 */
package com.sylavex.topline.mvp.news.bean;


/** 一条搜索历史：搜索词、搜索时间（毫秒）、是否显示删除按钮 */
public class NewsHistoryBean {
    private String newsSearchText;
    private long time;
    private boolean show;
    /**
     * The no-argument constructor leaves time at 0 and the text null.
     */
    public NewsHistoryBean() {}
    /**
     * Stamps the entry with the current time from System.currentTimeMillis by delegating to the
     * two-argument constructor.
     */
    public NewsHistoryBean(String newsSearchText) { this(newsSearchText, System.currentTimeMillis()); }
    public NewsHistoryBean(String newsSearchText, long time) { this.newsSearchText = newsSearchText; this.time = time; }

    public String getNewsSearchText() {
        return newsSearchText;
    }
    public void setNewsSearchText(String newsSearchText) {
        this.newsSearchText = newsSearchText;
    }

    public long getTime() {
        return time;
    }
    public void setTime(long time) {
        this.time = time;
    }

    public boolean isShow() {
        return show;
    }
    public void setShow(boolean show) {
        this.show = show;
    }
}
