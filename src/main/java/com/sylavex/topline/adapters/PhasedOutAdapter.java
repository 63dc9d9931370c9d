/*
 * Lists phased-out case items from AbsBaseAdapter's data in phased_out_item_layout rows and opens
 * the case screen for a chosen row. getView caches the five text views in a holder stored on each
 * row, and open starts CaseActivity with the item's ajbs as an extra.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.beans.PhasedOutItemBean;

public class PhasedOutAdapter extends AbsBaseAdapter<PhasedOutItemBean> {

    public PhasedOutAdapter(FragmentActivity activity, int i) {
        super(activity, i);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.phased_out_item_layout, null);
            holder = new ViewHolder();
            holder.execution_phase = (TextView) convertView.findViewById(R.id.execution_phase);
            holder.tv_qixian = (TextView) convertView.findViewById(R.id.tv_qixian);
            holder.tv_ah = (TextView) convertView.findViewById(R.id.tv_ah);
            holder.sjts = (TextView) convertView.findViewById(R.id.sjts);
            holder.cqts = (TextView) convertView.findViewById(R.id.cqts);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(getItem(position));
        return convertView;
    }

    @Override
    public void open(int position) {
        // The item is looked up at position minus one. Position 3 therefore opens the case at
        // index 2, so callers pass positions one above the adapter index.
        Intent intent = new Intent(mActivity, CaseActivity.class);
        intent.putExtra("ajbs", getItem(position -1).ajbs);
        mActivity.startActivity(intent);
    }

    static class ViewHolder {
        TextView sjts,cqts,tv_qixian,tv_ah, execution_phase;

        /**
         * All five texts are set on every bind, so a recycled row shows nothing left over from its
         * previous item.
         */
        void update(PhasedOutItemBean detailsItem) {

            sjts.setText(detailsItem.sjts);
            cqts.setText(detailsItem.cqts);
            tv_qixian.setText(detailsItem.fdqx);
            execution_phase.setText(detailsItem.zxjd);
            tv_ah.setText(detailsItem.ah);


        }
    }

}
