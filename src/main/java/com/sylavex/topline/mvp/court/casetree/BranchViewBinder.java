package com.sylavex.topline.mvp.court.casetree;

import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;

/**
 * Binds a BranchNode row like a root row (court name, expand arrow rotated 90 while expanded, the
 * check view picks the court), with its own layout.
 */
public class BranchViewBinder extends RootViewBinder {

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((CourtNode) node.getValue()).getName());
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_branch;
    }
}
