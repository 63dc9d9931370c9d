/*
 * Declares callbacks that report an item going from a start position to an end position, either as
 * a swap or as a move into one of two channel groups.
 */
package com.sylavex.topline.mvp.news;

public interface OnChannelListener {
    //互换
    void onItemMove(int starPos, int endPos);

    //移动到我的频道
    void onMoveToMyChannel(int starPos, int endPos);

    //移动到其他频道
    void onMoveToOtherChannel(int starPos, int endPos);
}
