package com.sylavex.topline.mvp.experlist.viewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.bean.XLeafNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeViewBinder;

/**
 * 说明：叶节点(用户和用户信息)
 */

public class XLeafViewBinder extends XTreeViewBinder<XLeafViewBinder.ViewHolder> {

    /**
     * Wraps each inflated x_item_leaf row in this binder's own ViewHolder type.
     */
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder,int position, XTreeNode node) {
        // The cast assumes every node routed here holds a XLeafNode value; any other value type
        // throws ClassCastException.
        ((TextView) holder.findViewById(R.id.tvName)).setText(((XLeafNode)node.getValue()).getName());
        // The ivNode arrow is rotated 90 degrees when expanded and 0 when collapsed.
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_leaf;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        // 0 gives no toggle view id for leaves, unlike the root binder.
        return 0;
    }

    //此处可以指定需要点击的子view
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
