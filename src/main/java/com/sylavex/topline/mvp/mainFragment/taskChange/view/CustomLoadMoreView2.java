package com.sylavex.topline.mvp.mainFragment.taskChange.view;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.sylavex.topline.R;

/**
 * 列表底部"加载更多"视图（紧凑样式）：加载中 / 加载失败点击重试 / 没有更多。
 */
public class CustomLoadMoreView2 extends LoadMoreView {
    //没有更多时的提示，null 时用布局里的默认文字
    private String endTips;

    public void setEndTips(String endTips) {
        this.endTips = endTips;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        if (endTips != null) {
            holder.setText(R.id.load_more_load_end_view, endTips);
        }
        super.convert(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_custom_load_more2;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
