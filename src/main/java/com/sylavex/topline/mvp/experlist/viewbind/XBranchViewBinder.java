/*
 * Shows the court name and an expand arrow for a branch row, reusing the root binder's holder and
 * view ids with its own layout.
 */
package com.sylavex.topline.mvp.experlist.viewbind;

import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.CourtNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;

/**
 * 说明：中级法院节点（行同根节点：名称和展开箭头，点名称可点）
 */

public class XBranchViewBinder extends XRootViewBinder {
    @Override
    public void bindViewHolder(XRootViewBinder.ViewHolder holder, int position, XTreeNode node) {
        // The cast assumes a XBranchNode value (XLeafViewBinder: XLeafNode); both are court nodes.
        ((TextView) holder.findViewById(R.id.tvName)).setText(((CourtNode) node.getValue()).getName());
        // Set on every bind for both states, because a recycled row may still carry another node's
        // rotation.
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_branch;
    }
}
