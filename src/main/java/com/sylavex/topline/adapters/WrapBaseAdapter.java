/*
 * Base adapter that keeps its own copy of the rows and a shared LayoutInflater; subclasses write
 * getView and read rows through getItem.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表适配器基类：持有数据和 LayoutInflater，子类只写 getView。
 */
public abstract class WrapBaseAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final List<T> mData = new ArrayList<>();

    public WrapBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** 换成新数据并刷新 */
    public void setData(List<T> data) {
        // Copies the caller's rows into the internal list, so later changes to the caller's list
        // are not shown until setData runs again. A null argument just empties the list.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
