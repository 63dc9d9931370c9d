package com.sylavex.topline.mvp.reception.bean;

/**
 * 意见建议今日提交次数 num 与上限 max。
 */
public class AddClueNumBean extends NumMaxBean {
}
