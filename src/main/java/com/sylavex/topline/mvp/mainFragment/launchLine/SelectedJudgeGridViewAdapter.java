package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.showcourt.bean.Node;

import java.util.List;

/**
 * 已选法官（网格显示姓名）。selectJudge marks one judge as the current filter; it is drawn
 * highlighted. The list is held by reference.
 */
public class SelectedJudgeGridViewAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Node> mList;
    private int selected = -1;

    public SelectedJudgeGridViewAdapter(Context context, List<Node> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void selectJudge(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() { return mList == null ? 0 : mList.size(); }

    @Override
    public Object getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.selected_judge_item_command, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_judge_name);
        name.setText(mList.get(position).getName());
        name.setSelected(position == selected);
        name.setTextColor(position == selected ? Color.WHITE : Color.parseColor("#222222"));
        name.setBackgroundColor(position == selected ? Color.parseColor("#1E6FD9") : Color.parseColor("#E8EEF7"));
        return convertView;
    }
}
