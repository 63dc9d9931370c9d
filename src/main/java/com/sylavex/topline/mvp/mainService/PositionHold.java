package com.sylavex.topline.mvp.mainService;

/**
 * 最近一次定位结果，定位回调写入，取证、上报等提交时读取（vposition / vlat / vlng）。
 * Before the first fix the coordinates are 0 and the address is empty.
 */
public class PositionHold {
    //纬度
    public static double latitude;
    //经度
    public static double longitude;
    //地址
    public static String addressstr = "";
}
