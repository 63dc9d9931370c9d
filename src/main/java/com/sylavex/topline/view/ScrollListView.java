/*
 * A ListView that measures to the full height of all its items rather than a scrolling window, so
 * it can be placed inside a scrolling parent that handles the scrolling.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {

    public ScrollListView(Context context) {
        super(context);  
    }  

    public ScrollListView(Context context, AttributeSet attrs) {  
            super(context, attrs);  
    }  

    public ScrollListView(Context context, AttributeSet attrs, int defStyle) {  
            super(context, attrs, defStyle);  
    }  

    /**
     * 解决滚动冲突代码
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits MeasureSpec's 30-bit size field; with AT_MOST the list is measured
        // at its complete content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    } 

}
