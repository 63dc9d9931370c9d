/*
 * Holds the per-person detail fields of one list entry, on top of those inherited from GriderBean.
 * The inherited ones include the id, name and mobile that GriderListActivity and GriderListAdapter
 * read. All fields declared here are strings except type and grid. Each accessor only reads or
 * writes its field, with no checks.
 */
package com.sylavex.topline.mvp.mainFragment.griderInfoMain;

import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;

public class GriderInfoBean extends GriderBean{
	/**
	 * Fixed serialization version, so stored forms stay readable as long as the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	  private String ssfy;// 所属法院

	private String xingbie;// 性别
	private String shenfenleixing;// 身份类型代码
	private String shenfenleixingtext;// 身份类型
	private String dengjishijian;// 登记时间
	private String youxiaoqi;// 有效期
	private String shenfenzhenghaoma;// 身份证号码
	private String suoshujiedao;// 所属街道
	private String zhuzhi;// 住址
	private String state;// 状态

	private String ssqy;//法院所属区域

	private String isseal;//是否用印（是否可以用印的权限）

	/**
	 * typeText and type are set independently, and nothing in this class keeps the text in step
	 * with the numeric code.
	 */
	private String typeText;
	private int type;
	/**
	 * May be null; GriderListAdapter shows its name as the row's address line and falls back to a
	 * null text when it is absent.
	 */
	private Grid grid;



	public Grid getGrid() {
		return grid;
	}
	public void setGrid(Grid grid) {
		this.grid = grid;
	}
	public String getTypeText() {
		return typeText;
	}
	public void setTypeText(String typeText) {
		this.typeText = typeText;
	}
	public String getSsfy() {
		return ssfy;
	}
	public void setSsfy(String ssfy) {
		this.ssfy = ssfy;
	}
	public String getXingbie() {
		return xingbie;
	}
	public void setXingbie(String xingbie) {
		this.xingbie = xingbie;
	}
	public String getShenfenleixing() {
		return shenfenleixing;
	}
	public void setShenfenleixing(String shenfenleixing) {
		this.shenfenleixing = shenfenleixing;
	}
	public String getShenfenleixingtext() {
		return shenfenleixingtext;
	}
	public void setShenfenleixingtext(String shenfenleixingtext) {
		this.shenfenleixingtext = shenfenleixingtext;
	}
	public String getDengjishijian() {
		return dengjishijian;
	}
	public void setDengjishijian(String dengjishijian) {
		this.dengjishijian = dengjishijian;
	}
	public String getYouxiaoqi() {
		return youxiaoqi;
	}
	public void setYouxiaoqi(String youxiaoqi) {
		this.youxiaoqi = youxiaoqi;
	}
	public String getShenfenzhenghaoma() {
		return shenfenzhenghaoma;
	}
	public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
		this.shenfenzhenghaoma = shenfenzhenghaoma;
	}
	public String getSuoshujiedao() {
		return suoshujiedao;
	}
	public void setSuoshujiedao(String suoshujiedao) {
		this.suoshujiedao = suoshujiedao;
	}
	public String getZhuzhi() {
		return zhuzhi;
	}
	public void setZhuzhi(String zhuzhi) {
		this.zhuzhi = zhuzhi;
	}
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}


	public String getSsqy() {
		return ssqy;
	}

	public void setSsqy(String ssqy) {
		this.ssqy = ssqy;
	}

	public String getIsseal() {
		return isseal;
	}

	public void setIsseal(String isseal) {
		this.isseal = isseal;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Holds only the grid's name.
	 */
	class Grid{
		private String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
