/*
 * List adapter on AbsBaseAdapter for LostCreditQueryBean rows. getView inflates a row, or reuses a
 * recycled one, and fills its two text views through a ViewHolder. open starts
 * LostCreditContentActivity with the item at the given position, serialized under "bean".
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.utils.Util;

public class LostCreditPeopleAdapter extends AbsBaseAdapter<LostCreditQueryBean> {
    public LostCreditPeopleAdapter(FragmentActivity activity, int resId) {
        super(activity, resId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null)
        {
            // Only a new row is inflated; the holder is stored as the view's tag, so the
            // findViewById lookups run once per row view and recycled rows skip them.
            convertView = mInflater.inflate(R.layout.lost_credit_people_item, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.tv_name);
            holder.ah = convertView.findViewById(R.id.tv_ah);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.update(getItem(position));

        return convertView;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, LostCreditContentActivity.class);
        Bundle bundle = new Bundle();
        // The key "bean" must match what LostCreditContentActivity reads, and position must be a
        // valid index into mDataHolders.
        bundle.putSerializable("bean",mDataHolders.get(position));
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }

    static class ViewHolder{
        TextView name;
        TextView ah;

        /**
         * Shows the person subject to enforcement and the case number, each passed through
         * Util.getString.
         */
        void update(LostCreditQueryBean bean){
            name.setText(Util.getString(bean.getBzxr()));
            ah.setText(Util.getString(bean.getAh()));
        }
    }
}
