/*
 * List adapter that shows one row per feedback group, where each group is a list of FeedBack
 * entries. A row shows the first entry's fksj and a reviewed or not-reviewed label worked out from
 * the states of all entries in the group. Rows are recycled through a ViewHolder kept as the
 * view's tag.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;

import java.util.List;

/**
 * 反馈意见列表适配器
 *
 */
public class AssistListAdapter extends BaseAdapter {
    /**
     * The outer list indexes rows; getCount and getItem read it directly, so it must be non-null
     * before the list view asks for rows.
     */
    private List<List<FeedBack>> feedBacks;
    private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
    private String assistId;
    FragmentActivity mActivity;

    public AssistListAdapter(FragmentActivity activity, List<List<FeedBack>> f) {
        this.feedBacks = f;
        this.mActivity = activity;
        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return feedBacks.size();
    }

    @Override
    public Object getItem(int position) {
        return feedBacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied
            // to the row.
            convertView = mInflater.inflate(R.layout.assist_feed_back_list_item_layout, null);
            holder = new ViewHolder();
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_feedback_time);
            holder.tv_stale = (TextView) convertView.findViewById(R.id.tv_feedback_stale);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both a newly inflated holder and a recycled one are refreshed here with the group at
        // this position.
        holder.update(feedBacks.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView tv_time;
        TextView tv_stale;

        /**
         * Shows 已审查 as soon as any entry has state 3, 4 or 5, and 未审查 otherwise. For example,
         * states [1, 4] stop at index 1 with 已审查. A null or empty group sets nothing, so a
         * recycled row keeps its old text.
         */
        void update(List<FeedBack> feedBacks) {
            if (feedBacks != null && feedBacks.size() > 0) {
                tv_time.setText(feedBacks.get(0).getFksj());
                for (int i = 0; i < feedBacks.size(); i++) {
                    if ("3".equals(feedBacks.get(i).getState()) || "4".equals(feedBacks.get(i).getState()) || "5".equals(feedBacks.get(i).getState())) {
                        tv_stale.setText("已审查");
                        return;
                    }
                }
                tv_stale.setText("未审查");
            }

        }
    }
}
