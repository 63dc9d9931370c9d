package com.sylavex.topline.beans;

/**
 * sjts and cqts come as display text with a unit, such as "0.30 天", not as numbers.
 */
public class PhasedOutItemBean{
    /**
     * ah : sd0221654
     * ajbs : ffe63029a78d7d3d849d7535c0efe775
     * sjts : 0.30 天
     * cqts : 0.30 天
     * zxjd : 第一处罚阶段
     */

    public String ah;
    public String ajbs;
    public String sjts;
    public String cqts;
    public String zxjd;
    //窗口类型 1"第一处罚阶段" 2"第二处罚阶段" 3"撤销处罚阶段"
    public String extendType;


    //应该到期的日期
    public String fdqx;
}
