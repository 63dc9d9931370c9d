package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;

import java.util.List;

/**
 * 发通知时已选的接收单位（法院名称）。
 */
public class SelectedSelectAdapter extends LayoutListAdapter<SelectCourtBean> {

    public SelectedSelectAdapter(Context context, List<SelectCourtBean> list) {
        super(context, list, R.layout.item_selected_notice);
    }

    @Override
    protected void bindView(View view, SelectCourtBean item, int position) {
        ((TextView) view.findViewById(R.id.tv_selected_name)).setText(item.getCourtName());
    }
}
