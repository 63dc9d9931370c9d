/*
 * Shows QuestionAnswerBean rows in a list, filling the answer description, time and cropName into
 * a fixed row layout; item clicks do nothing.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.QuestionAnswerBean;

public class AnswerItemAdapter extends AbsBaseAdapter<QuestionAnswerBean> {

    public AnswerItemAdapter(FragmentActivity mActivity, int resid) {
        super(mActivity, resid);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated from answer_list_layout, not from resid, and its TextViews are
        // cached in a ViewHolder tag so recycled rows skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.answer_list_layout, null);
            holder = new ViewHolder();
            holder.name = convertView.findViewById(R.id.tv_answer_name);
            holder.content = convertView.findViewById(R.id.tv_answer_content);
            holder.court = convertView.findViewById(R.id.tv_lawer_address);
            holder.time = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the list directly, so position must be within the data.
        QuestionAnswerBean item = mDataHolders.get(position);
        holder.content.setText(item.vdescription);
        holder.time.setText(item.answerTime);
        holder.court.setText(item.cropName);
        return convertView;
    }

    @Override
    public void open(int position) {

    }


    /**
     * Caches the four TextView lookups of one row.
     */
    static class ViewHolder {
        TextView name;
        TextView content;
        TextView time;
        TextView court;
    }

}
