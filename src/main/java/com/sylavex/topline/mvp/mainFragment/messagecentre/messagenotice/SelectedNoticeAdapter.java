package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;

import java.util.List;

/**
 * 发通知时已选的接收人（姓名）。
 */
public class SelectedNoticeAdapter extends BaseAdapter {
    private final Context context;
    private final List<FNameNode> list;

    public SelectedNoticeAdapter(Context context, List<FNameNode> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_selected_notice, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_selected_name)).setText(list.get(position).getName());
        return convertView;
    }
}
