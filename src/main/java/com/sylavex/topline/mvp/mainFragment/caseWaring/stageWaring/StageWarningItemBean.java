package com.sylavex.topline.mvp.mainFragment.caseWaring.stageWaring;

public class StageWarningItemBean {
    public String ajbs;
    public String zxcs;//执行措施
    public String ksri;//开始日间
    public String jmri;//延长日间
    public String ah;//案号
    /**
     * A whole number of days that selects the warning light colour.
     */
    public int syts;//剩余天数
}
