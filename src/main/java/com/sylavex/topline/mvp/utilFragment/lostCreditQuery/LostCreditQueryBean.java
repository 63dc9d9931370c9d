/*
 * Read-only record of one dishonest-debtor entry that travels between screens through
 * Serializable. There are no setters, so values must be written into the fields by something other
 * than this class's methods. Every field is a String, including age and the dates, so any
 * arithmetic or ordering needs explicit parsing first.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import java.io.Serializable;

/**
 * 一条失信被执行人记录（列表显示 bzxr 和 ah，整条经 Intent 传给 LostCreditContentActivity）。
 */
public class LostCreditQueryBean implements Serializable {

    /**
     * Compare with LostCreditQueryActivity.TYPE_NATURE by string equality; any other value,
     * including null, counts as a legal person or organization.
     */
    private String lx;//类型：LostCreditQueryActivity.TYPE_NATURE 为自然人，否则为法人或其他组织
    private String bzxr;//被执行人姓名/名称
    /**
     * Gender and age apply to natural persons, while fddbr applies to organizations; the unused
     * ones may be empty.
     */
    private String xb;//性别
    private String nl;//年龄
    private String zjlx;//证件类型
    /**
     * Holds either an ID number or an organization code depending on lx, so no single format check
     * fits every record.
     */
    private String zjhm;//证件号码/组织机构代码
    private String fddbr;//法定代表人
    private String ah;//案号
    private String fbrq;//发布时间
    private String sxzt;//失信状态
    private String larq;//立案时间
    private String zxfy;//执行法院
    private String zxyjwh;//执行依据文号
    private String lxqk;//被执行人的履行情况
    private String sxjtqx;//失信被执行人具体情形
    private String flwsqrdyw;//生效法律文书确定的义务

    public String getLx() {
        return lx;
    }

    public String getBzxr() {
        return bzxr;
    }

    public String getXb() {
        return xb;
    }

    public String getNl() {
        return nl;
    }

    public String getZjlx() {
        return zjlx;
    }

    public String getZjhm() {
        return zjhm;
    }

    public String getFddbr() {
        return fddbr;
    }

    public String getAh() {
        return ah;
    }

    public String getFbrq() {
        return fbrq;
    }

    public String getSxzt() {
        return sxzt;
    }

    public String getLarq() {
        return larq;
    }

    public String getZxfy() {
        return zxfy;
    }

    public String getZxyjwh() {
        return zxyjwh;
    }

    public String getLxqk() {
        return lxqk;
    }

    public String getSxjtqx() {
        return sxjtqx;
    }

    public String getFlwsqrdyw() {
        return flwsqrdyw;
    }
}
