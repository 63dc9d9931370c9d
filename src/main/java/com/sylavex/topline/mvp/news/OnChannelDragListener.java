/*
 * Extends the channel callbacks with a hook that begins dragging a given view holder.
 */
package com.sylavex.topline.mvp.news;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {
    //启动滑动
    void onStarDrag(BaseViewHolder holder);


}
