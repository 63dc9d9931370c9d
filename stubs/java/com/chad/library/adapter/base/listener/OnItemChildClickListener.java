// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): added with
// RecyclerView.addOnItemTouchListener; hears clicks on the child views an item registered with
// BaseViewHolder.addOnClickListener (position without headers).
package com.chad.library.adapter.base.listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (rv.getAdapter() instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) rv.getAdapter()).registerChildClickTouchListener(this);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
