package com.sylavex.topline.mvp.reception;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 留言/线索等 tab 页列表使用的 LinearLayoutManager。
 * 列表数据在清空后用 notifyDataSetChanged 重新填充，布局时若数据已变会抛 IndexOutOfBoundsException，
 * 这里吞掉该异常，等下一次布局再按新数据摆放。
 */
public class TableLinearLayoutManager extends LinearLayoutManager {

    public TableLinearLayoutManager(Context context) {
        super(context);
    }

    public TableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
