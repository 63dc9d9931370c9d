package com.sylavex.topline.mvp.collection.bean;

/**
 * 法院页的新闻分页列表：与 NewsMoreListBean 同形（DataBean、DataBean.ListBean 继承自它）。
 */
public class NewsCourtPageNewsListBean extends NewsMoreListBean {
}
