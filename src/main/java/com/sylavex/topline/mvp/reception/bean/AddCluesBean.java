package com.sylavex.topline.mvp.reception.bean;

/**
 * 执行线索今日提交次数 num 与上限 max。
 */
public class AddCluesBean extends NumMaxBean {
}
