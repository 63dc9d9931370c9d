/*
 * Rotates a view from its current angle to a fixed target over 200 ms, so a call mid-animation
 * continues from wherever the arrow already is.
 */
package com.sylavex.topline.utils;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 展开/收起箭头的转动动画。
 */
public class AnimatorUtils {

    /** 转到朝下（180°） */
    public static void RotateDown(View view) {
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 180f).setDuration(200).start();
    }

    /** 转回原位（0°） */
    public static void RotateUp(View view) {
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 0f).setDuration(200).start();
    }
}
