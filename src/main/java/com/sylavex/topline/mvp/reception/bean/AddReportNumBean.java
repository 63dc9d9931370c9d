package com.sylavex.topline.mvp.reception.bean;

/**
 * 提交意见建议后返回今日次数 num 与上限 max。
 */
public class AddReportNumBean extends NumMaxBean {
}
