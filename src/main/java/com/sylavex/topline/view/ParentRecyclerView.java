/*
 * RecyclerView that never intercepts touch events, so its children always get them first.
 */
package com.sylavex.topline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView  extends RecyclerView {
    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false means a drag that starts on a child that handles touches is not taken
        // over for scrolling. The list only receives the events its children leave unhandled.
        return false;
    }
}
