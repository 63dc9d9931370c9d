package com.sylavex.topline.mvp.contactdesk.bean;

/**
 * 我的建议提案：办理中与已办结件数（与我监督的案件同一形状）。
 */
public class TiAnCaseNumBean extends AttentionCaseNumBean {
}
