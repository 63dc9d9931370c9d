package com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure;

/**
 * One warning row. Every field is a string, so day counts come in as text.
 */
public class TakeMeasureWarningItemBean {

    public String syts;//剩预天数
    public String  sjts;//延长审结天数
    public String  fdqx;//法定期限
    public String  ah;//案号
    public String ajbs;//案件表示一条数据的索引
    public String zxjd;//执行阶段

}
