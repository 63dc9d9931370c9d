package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;

import java.util.List;

/**
 * 关联的案件（拉线、媒体上传），每行一个案号；点"删除"取消关联。
 */
public class LunceLineMainCaseAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CaseBean> mList;

    public LunceLineMainCaseAdapter(Context context, List<CaseBean> list) {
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
        ((TextView) convertView.findViewById(R.id.tv_line_item_name)).setText(mList.get(position).ah);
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
