package com.sylavex.topline.mvp.news.adapter;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int itemSpaceLeft;
    private int itemSpaceCenter;
    private int itemNum;

    // divWidth: 一排展示的数量
    public RecyclerItemDecoration(int marginLeft, int marginRange, int divWidth) {
        this.itemSpaceLeft = marginLeft;
        this.itemSpaceCenter = marginRange;
        this.itemNum = divWidth;
    }

    /**
     * 竖向间距不做处理
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //宽度
        DisplayMetrics dm = parent.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // 设置item的左右间距
        if (parent.getChildCount() > 0) {
            // The branch depends on the item's column, its adapter position modulo itemNum. For
            // example, with itemNum 4 the first column gets left = marginLeft and
            // right = marginRange/5, an integer division. An itemNum of 0
            // throws ArithmeticException.
            int column = parent.getChildAdapterPosition(view) % itemNum;
            if (column == 0 ) {
                outRect.left = itemSpaceLeft;
                outRect.right = itemSpaceCenter/5;
            } else if (column ==(itemNum - 1)) {
                outRect.left = itemSpaceCenter/5;
                outRect.right = itemSpaceLeft;
            } else {
                outRect.left = itemSpaceCenter/5;
                outRect.right = itemSpaceCenter/5;
            }
        }
    }
}
