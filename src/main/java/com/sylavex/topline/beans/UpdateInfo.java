/*
 * Holds a coded entry with an integer value, a name, a memo and an id.
 */
package com.sylavex.topline.beans;

public class UpdateInfo {
	public String isNewRecord;
	public String code;
	public int value;
	public String name;
	public String memo;
	public String id;
}
