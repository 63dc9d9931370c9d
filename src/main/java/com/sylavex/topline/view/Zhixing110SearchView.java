/*
 * SearchView subclass with only constructors; the one-argument form passes null attributes, and
 * all behavior is inherited.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 执行110 工单页的案号搜索框；行为与 SearchView 相同（输入框 + 搜索键/图标触发点击监听）。
 */
public class Zhixing110SearchView extends SearchView {

    public Zhixing110SearchView(Context context) {
        this(context, null);
    }

    public Zhixing110SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
