/*
 * Holds one entrusted-matter record as public fields. The adapter draws a row from type, isRead,
 * ah and the court, person, phone and date fields, and the fragment sends id to the detail screen.
 */
package com.sylavex.topline.mvp.commissioned;

public class EntrustedAfderBean {
	public String id;
	public String createDate;//创建时间
	public String type;
	public String ah;//案号
	public String partyName;//当事人名
	public String ajbs;
	public String undertrakerName;
	public String undertakerPhone;
	public String beEntrustedFayuanName;
	public String beEntrustedUserName;
	public String beEntrustedPhone;
	public String entrustedFayuanName;
	public String entrustedTypeBank;
	public String entrustedTypeImmovables;
	public String entrustedTypeOther;
	public String isRead;
	public String endTime;//办理期限
	public String createTime;//委托日期
	public boolean isNewRecord;
}
