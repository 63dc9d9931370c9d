/*
 * Base for list adapters that inflate one layout and leave filling each row to subclasses through
 * bindData.
 */
package com.sylavex.topline.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.CommonViewHolder;

public abstract class CommonAdapter<T> extends AbsBaseAdapter<T> {
    public CommonAdapter(FragmentActivity activity, int resid) {
        super(activity, resid);
    }

    @Override
    public View getView(int mPosition, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        if (convertView == null) {
            final View itemView = LayoutInflater.from(mActivity).inflate(resid, parent, false);
            holder = CommonViewHolder.createViewHolder(mActivity, itemView, mPosition);
        } else {
            // Reuse relies on createViewHolder having stored the holder as the view's tag. The
            // position is refreshed so the holder matches the row now being shown.
            holder = (CommonViewHolder) convertView.getTag();
            holder.mPosition = mPosition;
        }
        bindData(mDataHolders.get(mPosition), holder, mPosition);
        return holder.getItemView();
    }


    protected abstract void bindData(T t, CommonViewHolder holder, int mPosition);


}
