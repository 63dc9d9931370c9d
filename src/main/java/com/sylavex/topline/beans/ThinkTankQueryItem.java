/*
 * Describes one selectable entry: normal and pressed resource ids, a display name and a URL, all
 * set by the constructor.
 */
package com.sylavex.topline.beans;

public class ThinkTankQueryItem {

	public int normalResId;
	public int pressResId;
	public String name;
	public String url;

	public ThinkTankQueryItem(int normalResId, int pressResId, String name, String url) {
		super();
		this.normalResId = normalResId;
		this.pressResId = pressResId;
		this.name = name;
		this.url = url;

	}

}
