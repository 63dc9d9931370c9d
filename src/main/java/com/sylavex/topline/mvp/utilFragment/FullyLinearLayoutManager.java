/*
 * Vertical layout manager that refuses vertical scrolling so the enclosing scroll container
 * handles it, while auto-measure lets the RecyclerView size itself to its full content.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 竖直的 LinearLayoutManager，用在 ScrollView 里的 RecyclerView 上：不自己滚动，
 * 高度按全部子项量出（RecyclerView 自动测量），由外层 ScrollView 一起滚动。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
