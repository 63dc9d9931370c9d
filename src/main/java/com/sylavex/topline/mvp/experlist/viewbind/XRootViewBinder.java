/*
 * Renders a root (group) row of the expandable tree from the XRootNode in its XTreeNode. The name
 * goes in tvName and the ivNode arrow turns 90 degrees when expanded. ivNode is also the toggle
 * view, and both views are looked up on every bind through the base holder.
 */
package com.sylavex.topline.mvp.experlist.viewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.bean.XRootNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeViewBinder;

public class XRootViewBinder extends XTreeViewBinder<XRootViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((XRootNode)node.getValue()).getName());
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded()?90:0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_root;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {

        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
