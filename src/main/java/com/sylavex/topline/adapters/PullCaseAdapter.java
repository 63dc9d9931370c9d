/*
 * Renders cases as case_item_fragment_layout rows from the list given to the constructor, with the
 * views cached in a holder stored in each row's tag. Each bind shows the case name, a type line,
 * and a notice marker driven by five flags on the case.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;

import java.util.List;

public class PullCaseAdapter extends BaseAdapter {
    Context context;
    List<CaseBean> mList;

    public PullCaseAdapter(Context context, List<CaseBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout's root layout attributes are not
            // resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.case_item_fragment_layout,
                    null, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.case_type = (TextView) convertView.findViewById(R.id.case_type);
            holder.new_msg_notice = convertView.findViewById(R.id.new_msg_notice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(mList.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView name, case_type;
        View new_msg_notice;

        void update(CaseBean caseBean) {
            name.setText(caseBean.ah);
            // Whether jdmc is empty decides if the row shows zxajlx at all. An empty or null jdmc
            // blanks the type line even when zxajlx has a value.
            if (TextUtils.isEmpty(caseBean.jdmc)) {
                case_type.setText("");
            } else {
                case_type.setText(caseBean.zxajlx);
            }

            // The marker shows when any one of the five flags equals 1. If all five are values
            // such as 0 or 2, it is hidden.
            if (caseBean.isClue == 1 || caseBean.isMessage == 1 || caseBean.isCcck == 1|| caseBean.isSingle == 1 || caseBean.isReward == 1) {
                new_msg_notice.setVisibility(View.VISIBLE);
            } else {
                new_msg_notice.setVisibility(View.GONE);
            }
        }
    }
}
