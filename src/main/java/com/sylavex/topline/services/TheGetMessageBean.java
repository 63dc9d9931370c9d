package com.sylavex.topline.services;

/**
 * 推送消息（JPush 自定义消息和通知附加内容）的外层：source 为业务类别（3 会议、9 待审批、11 领导
 * 信箱、12 线索、14/141/144 指挥、16 警力位置、20 网格协助反馈、22 悬赏、25、26 健康上报、28 群发
 * 通知、30 轮播图），notice 为该类别的 JSON 内容，emnId 为通知公告 id。
 */
public class TheGetMessageBean {
    public int source;
    public String notice;
    public String content;
    public String emnId;
    public String chat;
}
