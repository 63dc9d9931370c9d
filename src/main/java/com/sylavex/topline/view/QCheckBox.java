/*
 * AppCompatCheckBox subclass that adds only the two standard constructors; checking behavior is
 * entirely inherited.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 列表里的勾选框。
 */
public class QCheckBox extends AppCompatCheckBox {

    public QCheckBox(Context context) {
        super(context);
    }

    public QCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
