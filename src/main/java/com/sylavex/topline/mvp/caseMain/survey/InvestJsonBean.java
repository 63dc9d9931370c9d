/*
 * Response bean for one property survey record. It extends the shared base response with the
 * survey's header fields: ids, the creator, type, time, position and coordinates. It also holds
 * five nested section objects. Each nested class is a flat set of public string fields that are
 * filled from the response. The nested classes have no behaviour, and their fields are read
 * directly by callers.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * Each nested section reference starts as null, so callers must null-check a section before
 * reading its fields.
 */
public class InvestJsonBean extends GetBaseBean {
    // 调查id
    public String id;

    //案件id
    public String ah;

    //创建人
    public String createUser;

    //创建人名称
    public String createUserName;

    //创建时间
    public String createTime;

    //调查类型
    public String surveyType;
    /**
     * Readable text paired with the surveyType code above it.
     */
    public String surveyTypeTxt;
    //调查时间
    public String surveyTime;
    //调查位置
    public String position;

    //经纬度
    public String lng;
    /**
     * Longitude and latitude are kept as strings, as received, and are not parsed into numbers
     * here.
     */
    public String lat;

    //案件类型
    public String ajbs;

    //被调查人
    public String surveyedUser;

    /**
     * Kept as a raw string with no conversion or validation in this class.
     */
    public String dr;

    /**
     * Stays null unless the parsed data supplies this section.
     */
    public ExCcdcFrOrQtzz exCcdcFrOrQtzz = null;

    /**
     * Stays null unless the parsed data supplies this section.
     */
    public ExCcdcGjj exCcdcGjj = null;

    /**
     * Stays null unless the parsed data supplies this section.
     */
    public ExCcdcQtcc exCcdcQtcc = null;

    /**
     * Stays null unless the parsed data supplies this section.
     */
    public ExCcdcLcbxgx exCcdcLcbxgx = null;

    /**
     * Stays null unless the parsed data supplies this section.
     */
    public ExCcdcZrrdc exCcdcZrrdc = null;


    /**
     * 对法人或其他自组织的调查信息
     */
    public static class ExCcdcFrOrQtzz {

        public String id;//记录id
        public String zqzw;//在前任职
        public String hbfl;//婚姻状况
        public String hfnr;//回访内容
        /**
         * Links this section back to the parent survey record through the parent's id.
         */
        public String pkccdc;//对应的父调查id
        public String bgzz;//办公场所
        public String qyxzsl;//企业性质
        public String vpath;//视频图片路径
        public String zsd;//住所地
        public String jycs;//经营场所
    }

    /**
     * 工伤险
     */
    public static class ExCcdcGjj {
        /**
         * Parent link stored as cid here, where the other sections use pkccdc.
         */
        public String cid;//对应的父工伤id
        public String gjjcount;//缴存基数
        public String enclosure;//上方打卡记录用，视频图片路径
        public String replaycontent;//回访内容
        public String gjjnum;//工伤险账号
    }

    /**
     * 企业类型，其他机关类
     */
    public static class ExCcdcQtcc {
        public String id;
        /**
         * Parent link that matches the parent survey id.
         */
        public String pkccdc;//父主表id
        public String dcdwlx;//调查人单位类型
        public String dcjg;//调查结果
        public String dcnr;//调查内容
        public String dcdw;//调查单位
        public String dcyy;//调查原因
        public String hfnr;//回访内容
        public String vpath;//视频图片音频
    }

    /**
     * 劳动报酬关系
     */
    public static class ExCcdcLcbxgx {
        /**
         * Parent link stored as cid, the same as in ExCcdcGjj.
         */
        public String cid;//对应与父劳动保险id
        public String dividendcount;//保险缴存基数
        public String dividendnum;//保险账号
        public String financialcount;//工伤缴存基数
        public String insurancenum;//账号
        public String insurancecount;//缴存基数
        public String financialnum;//保险账号
        public String enclosure;//上方打卡记录用，视频图片路径
        public String replaycontent;//回访内容
        public String dividendcontent;
    }

    /**
     * Flat set of string fields. Of these, only gq carries a comment in this class, and pkccdc
     * links the section to its parent survey.
     */
    public static class ExCcdcZrrdc {

        public String gq;//股权
        public String scfj;
        public String zw;
        public String njqk;
        public String shjz;
        public String zczb;
        public String zs;
        public String hfnr;
        public String ldjy;
        public String clsj;
        public String jzd;
        public String cggsmc;
        public String yyqx;
        public String xhcmcc;
        public String sr;
        public String pkccdc;
        public String zqr;
        public String jyfw;
        public String czbl;
        public String se;
        public String cze;
        public String gslx;
        public String zch;
        public String zzjgdm;
        public String szdw;
        public String id;
        public String zq;

    }
}
