package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;

import java.util.List;

/**
 * 发通知时已选的接收人（姓名）。
 */
public class SelectedNoticeAdapter extends LayoutListAdapter<FNameNode> {

    public SelectedNoticeAdapter(Context context, List<FNameNode> list) {
        super(context, list, R.layout.item_selected_notice);
    }

    @Override
    protected void bindView(View view, FNameNode item, int position) {
        ((TextView) view.findViewById(R.id.tv_selected_name)).setText(item.getName());
    }
}
