/*
 * Adds no behaviour; both constructors pass their arguments to SearchView unchanged, and the
 * two-argument one serves XML inflation.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 网格员搜索框；行为与 SearchView 相同（输入框 + 搜索键/图标触发点击监听）。
 */
public class GriderSearchView extends SearchView {

    public GriderSearchView(Context context) {
        super(context);
    }

    public GriderSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
