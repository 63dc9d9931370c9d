/*
 * Turns touches on a RecyclerView into item tap and long-press callbacks. Each intercepted event
 * goes to a GestureDetectorCompat without being consumed. The inner gesture listener maps the
 * touch point back to the child view and its ViewHolder, then calls the abstract onItemClick or
 * onItemLongClick that subclasses implement.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener{

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(),new ItemTouchHelperGestureListener());
    }

    /**
     * Returning false leaves scrolling and child clicks to RecyclerView while the detector still
     * sees every event; since this listener never claims the stream, RecyclerView does not pass
     * later events to onTouchEvent below.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Touches between or outside items find no child and produce no callback.
            View childView = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (childView != null) {                 //判断是否在子控件内
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                onItemClick(holder);
            }
            return true;
        }
        @Override
        public void onLongPress(MotionEvent e) {
            View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                onItemLongClick(holder);
            }
        }
    }

    /**
     * 点击事件
     */
    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    /**
     * 长按事件
     */
    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);
}
