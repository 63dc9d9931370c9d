/*
 * Fills the shared deletable row list with judge nodes, showing each node's getName value; the
 * layout and deletion come from LineItemAdapter.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;

import com.sylavex.topline.mvp.showcourt.bean.Node;

import java.util.List;

/**
 * 发起拉线时已选的法官，每行一个姓名；点"删除"从列表中移除。
 */
public class LunceLineMainAdapter extends LineItemAdapter<Node> {

    public LunceLineMainAdapter(Context context, List<Node> list) {
        super(context, list);
    }

    @Override
    String nameOf(Node item) {
        return item.getName();
    }
}
