/*
 * Plain public-field holder for one node of the handling log, with no logic; dates and day counts
 * are kept as strings.
 */
package com.sylavex.topline.activitys;

/**
 * 办理日志的一个节点：节点名称、启动/结束日期（yyyy-MM-dd）、处理人、办理期限（天）、
 * 实际完成天数；jiedianzhuangtai 为 0 表示当前节点。
 */
public class ExecutiveLogBean {
    public int jiedianzhuangtai;
    public String jiedianmingcheng;
    public String qidongriqi;
    public String jieshuriqi;
    public String chuliren;
    public String chulirenname;
    public String qixian;
    public String shijiwanchengtianshu;
}
