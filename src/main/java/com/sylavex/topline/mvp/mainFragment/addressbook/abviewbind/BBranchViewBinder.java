/*
 * Binds a middle court row by reusing the root binder's view holder. It writes the node's name and
 * turns the arrow according to whether the node is open.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abviewbind;

import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BBranchNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeNode;

/**
 * 说明：中级法院节点（行同根节点：名称和展开箭头，点名称可点）
 */

public class BBranchViewBinder extends BRootViewBinder {
    @Override
    public void bindViewHolder(BRootViewBinder.ViewHolder holder, int position, BTreeNode node) {
        // The cast assumes a BBranchNode value; any other value type throws ClassCastException.
        holder.<TextView>findViewById(R.id.tvName).setText(((BBranchNode) node.getValue()).getName());
        // Both cases are set because recycled holders keep the rotation from their last row.
        // Without the 0 case, a collapsed node could show an open arrow.
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    @Override
    public int getLayoutId() {
        // Same id as BBranchNode.getLayoutId.
        return R.layout.x_item_branch;
    }
}
