/*
 * Base for the launch screen's lists of chosen items. Each row shows the subclass's nameOf text
 * and a delete link that removes that row from mList and redraws the list.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;

import java.util.List;

/**
 * 拉线页已选项的列表（lunch_line_item_command）：每行一个名称，点"删除"从列表中移除。
 */
abstract class LineItemAdapter<T> extends LayoutListAdapter<T> {

    LineItemAdapter(Context context, List<T> list) {
        super(context, list, R.layout.lunch_line_item_command);
    }

    /** 一行显示的名称 */
    abstract String nameOf(T item);

    @Override
    protected void bindView(View view, T item, final int position) {
        ((TextView) view.findViewById(R.id.tv_line_item_name)).setText(nameOf(item));
        view.findViewById(R.id.tv_line_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound, and the redraw that follows rebinds
                // every row, so the later rows get their new positions.
                mList.remove(position);
                notifyDataSetChanged();
            }
        });
    }
}
