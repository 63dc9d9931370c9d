/*
 * Each field holds one section of the response, parsed into its own bean type. Any section the
 * response leaves out stays null.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

public class TakeManageBean {

    public TakeEffectBean zhixingzhixiao;//执行执效
    public CaseMoneyBean ankuan;//案款
    public CreditPunishBean xinyongchengjie;//信用惩戒
    public MonitorBean xianzhizhixingjiankong;//限制执行监控
    public ReceiveSaveBean shoujiecun;//受结存
    public DepartureWarningBean pianliyujing;//偏离预警
    public CheckEffectBean chakongchengxiao;//查控成效
}
