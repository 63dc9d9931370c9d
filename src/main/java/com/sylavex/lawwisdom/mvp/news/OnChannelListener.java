package com.sylavex.lawwisdom.mvp.news;

/**
 * 频道列表的点击删除等回调事件
 */

public interface OnChannelListener {

    //将item移到我的频道
    void onMoveToMyChannel(int starPos,int endPos);
    //将item移到其他频道
    void onMoveToOtherChannel(int starPos,int endPos);
    /**
     * item拖拽换位置回调
     */
    void onItemMove(int starPos,int endPos);
}
