package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;

import java.util.List;

/**
 * 网格员搜索结果：每行显示姓名、电话和所属网格。The list is held by reference; the screen changes it
 * and calls notifyDataSetChanged.
 */
public class SeacherGriderAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<GriderBean> mList;

    public SeacherGriderAdapter(Context context, List<GriderBean> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.seach_grider_item_command, parent, false);
        }
        GriderBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_grider_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.tv_grider_phone)).setText(bean.getMobile());
        ((TextView) convertView.findViewById(R.id.tv_grider_area)).setText(bean.getRoleNames() != null ? bean.getRoleNames() : bean.getGridName());
        return convertView;
    }
}
