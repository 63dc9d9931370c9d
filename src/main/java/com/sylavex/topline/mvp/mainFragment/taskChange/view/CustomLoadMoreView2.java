/*
 * Keeps the footer states and end-text override of CustomLoadMoreView but draws them with the
 * view_custom_load_more2 layout.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.view;

import com.sylavex.topline.R;

/**
 * 列表底部"加载更多"视图（紧凑样式）：同 CustomLoadMoreView，只是布局不同。
 */
public class CustomLoadMoreView2 extends CustomLoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more2;
    }
}
