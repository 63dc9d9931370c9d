/*
 * Holds the crop-frame shape option used when cropping images.
 */
package com.sylavex.topline.utils;

/**
 * 图片裁剪的设置项：裁剪框形状。
 */
public class CropImageView {

    public enum Style {
        /** 矩形裁剪框 */
        RECTANGLE,
        /** 圆形裁剪框（取宽高较小值为直径） */
        CIRCLE
    }
}
