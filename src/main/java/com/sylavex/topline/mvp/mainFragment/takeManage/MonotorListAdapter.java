/*
 * ListView adapter that shows each MonitorItemBean as a two-text row, with xianzhizhonglei as the
 * title and renshu as the content. A row is inflated only when no recycled view is offered. Its
 * ViewHolder, stored in the view's tag, caches both TextViews, so a reused row only needs update.
 * The constructor keeps the caller's list reference, not a copy, so later edits to that list show
 * up after notifyDataSetChanged.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class MonotorListAdapter extends BaseAdapter {

    Context context;
    List<MonitorBean.MonitorItemBean> mList;

    public MonotorListAdapter(Context context, List<MonitorBean.MonitorItemBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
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
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout params of the row root from XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.take_manage_monitor_list_item_layout, null, false);

            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_monitor_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_monitor_content);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.update(mList.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_content;

        void update(MonitorBean.MonitorItemBean bean) {
            tv_title.setText(bean.xianzhizhonglei);
            // Appending an empty string turns a null renshu into the text "null" instead of
            // failing.
            tv_content.setText(bean.renshu + "");
        }
    }
}
