package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MCountNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;

/**
 * Binds a counted node row (MBranchNode, MDepartmentNode, MOrganizationNode) like MLeafViewBinder:
 * name, expand arrow and an online/total summary. Each subclass gives its row layout.
 */
public abstract class MCountViewBinder extends MLeafViewBinder {
    @Override
    public abstract int getLayoutId();

    @Override
    public void bindViewHolder(MLeafViewBinder.ViewHolder holder, int position, MTreeNode node) {
        MCountNode value = (MCountNode) node.getValue();
        holder.textView.setText(value.getName());
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        holder.ischeck.setText("在线" + value.getOnlineCount() + "/" + value.getCount());
    }
}
