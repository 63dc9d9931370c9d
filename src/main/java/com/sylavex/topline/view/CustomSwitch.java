/*
 * SwitchCompat subclass that adds only the two standard constructors, so it can be built in code
 * or inflated from XML; all behavior is inherited.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * 开关（选中/未选中），选中变化通过 setOnCheckedChangeListener 通知。
 */
public class CustomSwitch extends SwitchCompat {

    public CustomSwitch(Context context) {
        super(context);
    }

    public CustomSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
