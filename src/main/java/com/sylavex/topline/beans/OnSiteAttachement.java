package com.sylavex.topline.beans;

public class OnSiteAttachement {
    public String ah;
    public String ajbs;
    public String pk_case_attachment;// 主键
    /**
     * Boxed Integer, so it can be null, and unboxing a null throws.
     */
    public Integer itype;// 0=未标识;1=基本信息;2=证据;3=取证记录;
    public String tcreatetime;// 创建时间
    public String ccreator;// 创建人
    public String ccreatorname;// 创建人姓名
    public String vpath;// 文件路径
    public String vposition;// 位置

    public boolean isLocal = false;//上传时用
}
