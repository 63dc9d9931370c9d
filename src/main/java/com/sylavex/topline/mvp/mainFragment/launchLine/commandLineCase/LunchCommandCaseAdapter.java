package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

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
 * 可关联的案件：案号、承办人、案件阶段。Tapping a row returns it to the launch screen.
 */
public class LunchCommandCaseAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<CaseBean> mList;

    public LunchCommandCaseAdapter(Context context, List<CaseBean> list) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lunch_case_item_command, parent, false);
        }
        CaseBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_case_item_ah)).setText(bean.ah);
        ((TextView) convertView.findViewById(R.id.tv_case_item_cbr)).setText(bean.cbr);
        ((TextView) convertView.findViewById(R.id.tv_case_item_jdmc)).setText(bean.jdmc);
        return convertView;
    }
}
