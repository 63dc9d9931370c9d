/*
 * Wraps one ListView row. Each new holder stores itself as the row view's tag, so an adapter can
 * fetch it back from a recycled view. getView caches each child lookup by id, so findViewById runs
 * once per id per row. setText returns the holder so calls can be chained.
 */
package com.sylavex.topline.Base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * ListView 通用 ViewHolder：保存在 itemView 的 tag 里，按 id 缓存查找过的子控件。
 */
public class CommonViewHolder {

    public int mPosition;
    private final View mItemView;
    private final Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();

    private CommonViewHolder(Context context, View itemView, int position) {
        mContext = context;
        mItemView = itemView;
        mPosition = position;
        // Setting the tag here means each new holder replaces any earlier holder on the same view.
        itemView.setTag(this);
    }

    public static CommonViewHolder createViewHolder(Context context, View itemView, int position) {
        return new CommonViewHolder(context, itemView, position);
    }

    public View getItemView() {
        return mItemView;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Looks in the cache first; on a miss it searches the row and caches the result. A null result
     * is also cached, but SparseArray.get then returns null again, so a missing id is searched on
     * every call.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
