package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.showcourt.bean.Node;

import java.util.List;

/**
 * 发起拉线时已选的法官，每行一个姓名；点"删除"从列表中移除。
 */
public class LunceLineMainAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Node> mList;

    public LunceLineMainAdapter(Context context, List<Node> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() { return mList == null ? 0 : mList.size(); }

    @Override
    public Object getItem(int position) { return mList.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lunch_line_item_command, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_line_item_name)).setText(mList.get(position).getName());
        convertView.findViewById(R.id.tv_line_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
