/*
 * Adapts a list of CommandItemBean to rows of the command list. It reads the list it was given on
 * each call, so the owner can change that list and then call notifyDataSetChanged. getView reuses
 * rows through a ViewHolder kept as the view tag, and ViewHolder.update fills or hides the fields
 * for one bean.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class CommandingAdapter extends BaseAdapter {
    List<CommandItemBean> mList;
    Context context;

    public CommandingAdapter(Context context, List<CommandItemBean> mList) {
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
        // Uses the position itself as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing a null parent with attachToRoot false returns the inflated row unattached,
            // for the list to add itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.commanding_item_layout, null, false);
            holder = new ViewHolder();
            holder.tv_be_excuted = convertView.findViewById(R.id.tv_be_excuted);
            holder.tv_event = convertView.findViewById(R.id.tv_event);
            holder.tv_reporter = convertView.findViewById(R.id.tv_reporter);
            holder.tv_case_serveral = convertView.findViewById(R.id.tv_case_serveral);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_location = convertView.findViewById(R.id.tv_location);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(mList.get(position));
        return convertView;


    }

    static class ViewHolder {
        TextView tv_location, tv_date, tv_case_serveral, tv_reporter, tv_event, tv_be_excuted;

        void update(CommandItemBean bean) {
            tv_date.setText(bean.getTcreatetime());
            // The executed-party line is hidden for a null or empty name and shown with its label
            // otherwise; both branches set visibility because a recycled row may carry the other
            // state.
            if (!TextUtils.isEmpty(bean.getVexecutepsn())) {
                tv_be_excuted.setText("被执行人：" + bean.getVexecutepsn());
                tv_be_excuted.setVisibility(View.VISIBLE);
            } else {
                tv_be_excuted.setVisibility(View.GONE);
            }
            tv_event.setText(bean.getVeventdesc());
            // The same show-or-hide rule applies to the case number.
            if (TextUtils.isEmpty(bean.getVcaseno())) {
                tv_case_serveral.setVisibility(View.GONE);
            } else {
                tv_case_serveral.setText("案号：" + bean.getVcaseno());
                tv_case_serveral.setVisibility(View.VISIBLE);
            }
            tv_location.setText(bean.getVposition());
            tv_reporter.setText("连线法官：" + bean.getVjudgename());
        }
    }
}
