/*
 * List adapter that renders LunchCommandJudgeBean entries with a name, an icon chosen by type and
 * online state, and an optional number badge; rows are recycled through a ViewHolder stored as
 * each view's tag.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class OnlineUserAdapter extends BaseAdapter {

    private Context context;
    private List<LunchCommandJudgeBean> mList;

    public OnlineUserAdapter(Context context, List<LunchCommandJudgeBean> mList) {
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
        // A new row is inflated and its three child views looked up only once; reused rows fetch
        // the holder from their tag, so every recycled view must have been created by this branch.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.user_online_list_item, null, false);
            holder = new ViewHolder();
            holder.label = (TextView)convertView.findViewById(R.id.id_label);
            holder.icon = (ImageView)convertView.findViewById(R.id.id_icon);
            holder.number = (TextView)convertView.findViewById(R.id.message_number);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        holder.update(mList.get(position));
        return convertView;
    }

    static class ViewHolder{
        TextView label;
        ImageView icon;
        TextView number;
        void update(LunchCommandJudgeBean bean){
            label.setText(bean.getName());
            // Type "0" gets the grid icon whatever the online state; any other type, including
            // null, picks the online or offline icon.
            if("0".equals(bean.getType())){
                icon.setImageResource(R.drawable.grid_unit);
            }else {
                if(bean.isOnline())
                    icon.setImageResource(R.drawable.user_online);
                else
                    icon.setImageResource(R.drawable.user_offline);
            }
            // The badge is hidden for a null, empty or "0" number and made visible again
            // otherwise, which matters because recycled rows keep whatever visibility they had
            // before.
            if(TextUtils.isEmpty(bean.getNo()) || "0".equals(bean.getNo())){
                number.setVisibility(View.GONE);
            }else {
                number.setText(bean.getNo());
                number.setVisibility(View.VISIBLE);
            }
        }
    }
}
