/*
 * Two counts: matters entrusted to others and matters received from them.
 */
package com.sylavex.topline.mvp.commissioned;

public class entrustedCountBean {
	public int entrusted;//委托
	public int beEntrusted;//受托
}
