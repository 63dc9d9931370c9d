/*
 * RecyclerView whose measured height is capped at maxHeight, which is 300dp unless setMaxHeight
 * supplies a pixel value.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 高度随内容增长、最多 maxHeight（默认 300dp）的 RecyclerView，超出后在自身范围内滚动。
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
    }

    public void setMaxHeight(int maxHeightPx) {
        maxHeight = maxHeightPx;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by AT_MOST maxHeight, so content shorter than the
        // cap keeps its own height, and even an exact height from the parent is ignored.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
