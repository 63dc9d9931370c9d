/*
 * Binds a root-level row of the case tree: the RootNode value supplies the name, and the arrow
 * icon is turned 90 degrees while the node is expanded and 0 when collapsed. It also tells the
 * tree which layout to inflate and which views handle click, expand toggle and check.
 */
package com.sylavex.topline.mvp.court.casetree;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;
import com.sylavex.topline.mvp.court.casetree.bean.TreeViewBinder;

public class RootViewBinder extends TreeViewBinder<RootViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((RootNode) node.getValue()).getName());
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    class ViewHolder extends TreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_root;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }
}
