package com.sylavex.topline.mvp.mainFragment.overdueCase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

/**
 * 超期案件：每个法院一行，显示法院名称、全案超期数和阶段超期数
 */
public class OverdueCaseUnitListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<OverdueCaseUnitListBean> mList;

    public OverdueCaseUnitListAdapter(Context context, List<OverdueCaseUnitListBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.overdue_case_unit_item_layout, parent, false);
        }
        OverdueCaseUnitListBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_company_name)).setText(bean.getCompanyName());
        ((TextView) convertView.findViewById(R.id.tv_qacq)).setText("全案超期：" + bean.getQacq() + "件");
        ((TextView) convertView.findViewById(R.id.tv_jdcq)).setText("阶段超期：" + bean.getJdcq() + "件");
        return convertView;
    }
}
