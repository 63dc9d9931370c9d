/*
 * Carries only a media type string; the class declares nothing else.
 */
package com.sylavex.topline.db;

public class SiteMediaBean  {
	
	/**
	 * 类型，是图片还是声音还是视频
	 */
	public String mediaType;
}
