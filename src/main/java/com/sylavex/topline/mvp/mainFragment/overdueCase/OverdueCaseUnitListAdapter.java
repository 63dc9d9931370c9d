package com.sylavex.topline.mvp.mainFragment.overdueCase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;

import java.util.List;

/**
 * 超期案件：每个法院一行，显示法院名称、全案超期数和阶段超期数
 */
public class OverdueCaseUnitListAdapter extends LayoutListAdapter<OverdueCaseUnitListBean> {

    public OverdueCaseUnitListAdapter(Context context, List<OverdueCaseUnitListBean> list) {
        super(context, list, R.layout.overdue_case_unit_item_layout);
    }

    @Override
    protected void bindView(View view, OverdueCaseUnitListBean item, int position) {
        ((TextView) view.findViewById(R.id.tv_company_name)).setText(item.getCompanyName());
        ((TextView) view.findViewById(R.id.tv_qacq)).setText("全案超期：" + item.getQacq() + "件");
        ((TextView) view.findViewById(R.id.tv_jdcq)).setText("阶段超期：" + item.getJdcq() + "件");
    }
}
