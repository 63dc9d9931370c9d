package com.sylavex.topline.mvp.experlist.viewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.bean.XBranchNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeViewBinder;

/**
 * 说明：中级法院节点
 */

public class XBranchViewBinder extends XTreeViewBinder<XBranchViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder,int position, XTreeNode node) {
        // The cast assumes a XBranchNode value; any other value type throws ClassCastException.
        ((TextView) holder.findViewById(R.id.tvName)).setText(((XBranchNode)node.getValue()).getName());
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_branch;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        // Only roots return a toggle id. The ivNode whose rotation shows expansion is also the
        // view returned as the toggle.
        return R.id.ivNode;
    }

    //此处可以指定需要点击的子view
    @Override
    public int getClickId() {
        // Clicks are taken on the name text, not the whole row.
        return R.id.tvName;
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
