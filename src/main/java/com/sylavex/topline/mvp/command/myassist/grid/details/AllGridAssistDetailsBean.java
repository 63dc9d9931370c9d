package com.sylavex.topline.mvp.command.myassist.grid.details;

import java.util.List;

/**
 * Details of one assist item, filled by Gson from the details response. Field names must match the
 * JSON keys. Any field absent from the response stays null.
 */
class AllGridAssistDetailsBean {
    /**
     * ah : 案号
     * gridUserId : 网格用户ID
     * gridUserPhone : 网格用户电话
     * wgyname : 网格用户姓名
     * bzxrname : 被执行人姓名
     * bzxrsfzhm : 被执行人身份证号码
     * bzxrzz : 被执行人住址
     * chengbanfayuanname : 执行法院名称
     * cbr : 承办人id
     * cbrname : 承办人姓名
     * lianxidianhua : 承办人联系电话
     * neirong : 协助内容
     * time : 发送时间
     * isSingle : 是否需要网格员本人确认
     * newflag : 新流程标示
     * thsj : 退回时间
     * thyy : 退回原因
     * vpath : 图片
     */

    public String id;
    public String ah;
    public String gridUserId;
    public String gridUserPhone;
    public String wgyname;
    public String bzxrname;
    public String bzxrsfzhm;
    public String bzxrzz;
    public String chengbanfayuanname;
    public String cbr;
    public String cbrname;
    public String lianxidianhua;
    public String neirong;
    public String time;

    public String isSingle;
    /**
     * Only "1", ignoring case, is treated as the new flow.
     */
    public String newflag;
    public String thsj;
    public String thyy;
    /**
     * "2" hides the call row. closeGridAssist also sets it locally after a successful close.
     */
    public String sffk;

    public List<String> vpath;

    /**
     * wgTxt : 网格坐标
     */

    public String qqr;
    public String type;
    public String wgTxt;
    public String qqrname;
    public String anjianbiaoshi;


}
