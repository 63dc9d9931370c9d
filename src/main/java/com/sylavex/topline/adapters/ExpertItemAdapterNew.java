/*
 * Binds the rows of the expert question-and-answer list from RecordsBean items and highlights a
 * search keyword in each title. It works through getters rather than fields. Like the other expert
 * adapters, it stores the keyword from setKeyWord and applies it on each getView. open hands the
 * selected record to ExpertAnswerActivity together with its question key.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExpertAnswerActivity;
import com.sylavex.topline.db.beans.ExecutiveSpecificationDetailBeanNew;

/**
 * 专家问答   专家回答adapter
 */
public class ExpertItemAdapterNew extends AbsBaseAdapter<ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean> {

    /**
     * Keyword from setKeyWord; null or empty turns highlighting off for every row bound
     * afterwards.
     */
    private String keyWord;

    public ExpertItemAdapterNew(FragmentActivity activity, int layoutId) {
        super(activity, layoutId);


    }


    /**
     * Puts the RecordsBean into a Bundle as "bean", which requires it to be Serializable, and adds
     * getPkQuestion() as "pk_question". An out-of-range position throws from mDataHolders.get.
     */
    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, ExpertAnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", mDataHolders.get(position));
        intent.putExtras(bundle);
        intent.putExtra("pk_question", mDataHolders.get(position).getPkQuestion());
        mActivity.startActivity(intent);
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Always this layout, whatever layoutId the constructor received; a null root drops
            // the XML root's layout params.
            convertView = mInflater.inflate(R.layout.expert_item_fragment_layout, null);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.tv_title);
            holder.content = convertView.findViewById(R.id.tv_content);
            holder.people = convertView.findViewById(R.id.tv_people);
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.answerTimes = convertView.findViewById(R.id.tv_count_answer);
            holder.broweTimes = convertView.findViewById(R.id.tv_expert_bower_time);
            // Stores the holder in the tag so later binds of this recycled view reuse the
            // looked-up children.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean bean = mDataHolders.get(position);
        // On a null record the view is returned as is, still showing the previous row's data if it
        // was recycled.
        if (bean == null) {
            return convertView;
        }
        String str = bean.getTitle();
        if (!TextUtils.isEmpty(keyWord)) {
            // Only the first occurrence is colored. For example, title "wheat rust, wheat smut"
            // with keyword "wheat" gives index 0 and len 5; the span covers 0 to 5 only.
            if (!TextUtils.isEmpty(str) && str.contains(keyWord)) {
                SpannableString spannableString = new SpannableString(str);
                int len = keyWord.length();
                int index = str.indexOf(keyWord);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#438DFA"));
                // The EXCLUSIVE_EXCLUSIVE flag stops text added at the span's edges from picking
                // up the color.
                spannableString.setSpan(span, index, index + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.title.setText(spannableString);
            } else {
                holder.title.setText(str);
            }
        } else {
            holder.title.setText(str);
        }
        holder.content.setText(bean.getVdescription());
        holder.time.setText(bean.getCreateTime());
        // The + "" forces a String, so the count cannot reach setText(int), which reads its
        // argument as a string resource id.
        holder.answerTimes.setText(bean.getAnswerTimes() + "");
        holder.broweTimes.setText(bean.getBrowse() + "");
        // A null asker name or crop name is shown as the text "null" by string concatenation.
        holder.people.setText("提问者：" + bean.getPkUserName() + "  " + bean.getCropName());
        return convertView;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    static class ViewHolder {
        TextView title;
        TextView content;
        TextView people;
        TextView time;
        TextView answerTimes;
        TextView broweTimes;

    }
}
