package com.sylavex.topline.mvp.reception.bean;

/**
 * 今日已留言次数 num 与上限 max。
 */
public class MessageNumBean extends NumMaxBean {
}
