/*
 * Image view that shows a small round dot, red for style 2 and gray for style 1, and hides itself
 * for any other value.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 消息发送状态标记：style 0 已发送（不显示），1 发送中（灰点），2 发送失败（红点）。
 */
public class MessageStyleImageView extends AppCompatImageView {

    public MessageStyleImageView(Context context) {
        super(context);
    }

    public MessageStyleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(int style) {
        if (style == 1 || style == 2) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(style == 2 ? Color.RED : Color.GRAY);
            // The size is 24 raw pixels rather than dp, so the dot's physical size varies with
            // screen density.
            dot.setSize(24, 24);
            setImageDrawable(dot);
            setVisibility(View.VISIBLE);
        } else {
            setImageDrawable(null);
            // GONE rather than INVISIBLE, so the view takes no space for style 0 or any other
            // value.
            setVisibility(View.GONE);
        }
    }
}
