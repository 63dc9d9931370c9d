/*
 * Base for list adapters whose rows all use one layout. getView inflates layoutId only when no
 * recycled row is offered, then passes the row, its item and its position to the subclass's
 * bindView.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 每行同一布局的列表适配器基类。直接显示调用方的列表（不复制），调用方改了列表后 notifyDataSetChanged 即可；
 * 子类在 bindView 中填一行。
 */
public abstract class LayoutListAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final List<T> mList;
    private final int layoutId;

    protected LayoutListAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        this.layoutId = layoutId;
    }

    /** 填一行：view 为 layoutId 的布局 */
    protected abstract void bindView(View view, T item, int position);

    @Override
    public int getCount() {
        // A null list shows as empty; with a count of zero, getItem and getView are not called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. bindView must therefore set every view it touches on
        // each call, or values from an earlier row remain visible.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        bindView(convertView, mList.get(position), position);
        return convertView;
    }
}
