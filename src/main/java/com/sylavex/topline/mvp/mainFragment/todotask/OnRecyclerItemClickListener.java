/*
 * Turns raw touches on a RecyclerView into item tap and long-press callbacks. Each intercepted
 * event goes to a gesture detector, whose listener finds the child under the touch point and hands
 * that child's ViewHolder to onItemClick or onItemLongClick, which subclasses supply. Interception
 * always returns false, so the RecyclerView and its children still handle the same touches, such
 * as scrolling.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetectorCompat mGestureDetector;
    private RecyclerView recyclerView;

    /**
     * The RecyclerView is kept for the child lookups, and its context builds the detector, so it
     * must not be null.
     */
    public OnRecyclerItemClickListener(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);//不会中断,即返回false.所以后面的onTouchEvent不会被调用
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);//不会执行这个,因为上面不会中断

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
            // A tap on empty space between or past the items finds no child and fires nothing.
            if (child != null) {
                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                onItemClick(viewHolder);
            }
            // Returning true marks the tap as handled for the detector only; it does not stop the
            // event from reaching the list.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(child != null){
                 RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(child);
                 onItemLongClick(viewHolder);
            }
        }
    }
}
