package com.sylavex.topline.mvp.court.casetree;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.bean.TreeNode;
import com.sylavex.topline.mvp.court.casetree.bean.TreeViewBinder;

/**
 * Binds a BranchNode row: court name and the expand arrow (rotated 90 while expanded); the check
 * view picks the court.
 */
public class BranchViewBinder extends TreeViewBinder<BranchViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, TreeNode node) {
        ((TextView) holder.findViewById(R.id.tvName)).setText(((BranchNode) node.getValue()).getName());
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
    }

    class ViewHolder extends TreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_branch;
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
