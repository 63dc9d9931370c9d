package com.sylavex.topline.mvp.reception.bean;

/**
 * 保存留言后返回今日已留言次数 num 与上限 max。
 */
public class MessageNumAndRepeatBean extends NumMaxBean {
}
