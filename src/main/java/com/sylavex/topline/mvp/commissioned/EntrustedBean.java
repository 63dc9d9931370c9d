/*
 * Holds a fuller entrusted-matter record as public fields. These cover the requesting and
 * receiving court, handler and phone, the case number and parties, the matter-type parts, location
 * and attachment strings, and a list of EntrustedAfderBean records under affers.
 */
package com.sylavex.topline.mvp.commissioned;

import java.util.Date;
import java.util.List;

public class EntrustedBean {
	public String ajbs;
	public String ah;//案号
	public String undertrakerName;//委托办理人
	public String undertakerPhone;//委托办理人电话
	public String entrustedUser;//委托办理人
	public String entrustedUserName;
	public String entrustedFayuanName;//委托法院
	public String partyName;//当事人名
	public String endTime;//办理期限

	public List<EntrustedAfderBean> affers;
	public Integer entrustedType;
	public String entrustedTypeBank;
	public String entrustedTypeImmovables;
	public String entrustedTypeOther;
	public String type;//办理状态

	public String beEntrustedUserName;//受托办理人
	public String beEntrustedFayuanName;//受托法院
	public String beEntrustedContent;
	/**
	 * The only date-typed field; endTime and the rest are strings.
	 */
	public Date beEntrustedDate;
	public String beEntrustedUser;//被委托办理人
	public String beEntrustedPhone;
	public String beEntrustedType;
	public String beEntrustedAttr;
	public String beEntrustedFayuan;
	public String content;
	public String entrustedFayuan;
	public String fujian;
	public String lat;
	public String lng;
	public String mobile;
	public String position;
	public String undertraker;
}
