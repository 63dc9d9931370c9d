/*
 * Shows QuestionSearchBean.DataBean.QuestionAnswerBean items in list rows, filling description,
 * answer time and cropName through the bean's getters; item clicks do nothing.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.QuestionSearchBean;

public class AnswerItemNewAdapter extends AbsBaseAdapter<QuestionSearchBean.DataBean.QuestionAnswerBean> {

    public AnswerItemNewAdapter(FragmentActivity mActivity, int resid) {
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
        QuestionSearchBean.DataBean.QuestionAnswerBean item = mDataHolders.get(position);
        holder.content.setText(item.getVdescription());
        holder.time.setText(item.getAnswerTime());
        holder.court.setText(item.getCropName());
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
