package com.sylavex.lawwisdom.mvp.news;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 拖拽
 */

public interface OnChannelDragListener extends OnChannelListener {

    /**
     * 开始拖拽
     */
    void onStarDrag(BaseViewHolder holder);
}
