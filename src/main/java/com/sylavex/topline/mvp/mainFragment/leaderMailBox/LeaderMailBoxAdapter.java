/*
 * List adapter for leader mailbox cases showing case number, creation time and a count per row,
 * reusing rows through a ViewHolder kept in each view's tag.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class LeaderMailBoxAdapter extends BaseAdapter{

    Context context;
    /**
     * Same list instance the owning fragment clears and refills, so notifyDataSetChanged on this
     * adapter reflects those changes.
     */
    List<LeaderMailBoxCaseItemBean> mList;

    public LeaderMailBoxAdapter(Context context, List<LeaderMailBoxCaseItemBean> mList) {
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
        ViewHolder holder;
        // Child views are resolved only when a row is first inflated; recycled rows reuse the
        // holder, and update rewrites all three fields, so no stale text survives.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.leader_mail_box_item_layout, null, false);
            holder = new ViewHolder();
            holder.tv_case_no = (TextView)convertView.findViewById(R.id.tv_leader_mail_box_case_no);
            holder.tv_time = (TextView)convertView.findViewById(R.id.tv_leader_mail_box_time);
            holder.lind_box = (TextView) convertView.findViewById(R.id.lind_box);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.update(mList.get(position));
        return convertView;
    }

    static class ViewHolder{
        TextView tv_case_no;
        TextView tv_time;
        TextView lind_box;
        void update(LeaderMailBoxCaseItemBean bean){
            tv_case_no.setText(bean.getVcaseno());
            tv_time.setText(bean.getCreatetime());
            // Counts above 99 are capped to the text "99+", so 100 shows "99+" while 99 shows
            // "99"; smaller counts, including zero or negatives, print as plain numbers.
            if (bean.getCount()>99){
                lind_box.setText("99+");
            }else {
                lind_box.setText("" + bean.getCount());
            }
        }
    }
}
