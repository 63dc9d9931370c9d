/*
 * Renders CBranchNode rows. bindViewHolder fills three views from the node on every bind. The id
 * getters tell the tree adapter which of those views take toggle, click and check events, so each
 * id must exist in c_item_branch.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cviewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CBranchNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeViewBinder;

/**
 * Binds a CBranchNode row (中院): name, expand arrow and count followed by "件"; the arrow toggles
 * the children (基层法院).
 */
public class CBranchViewBinder extends CTreeViewBinder<CBranchViewBinder.ViewHolder> {

    /**
     * Adds nothing to the base holder; it gives the binder a concrete holder type for
     * creatViewHolder.
     */
    class ViewHolder extends CTreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, CTreeNode node) {
        ((TextView) viewHolder.findViewById(R.id.tvName)).setText(((CBranchNode) node.getValue()).getName());
        // Recomputed on every bind, so a recycled row never keeps another node's arrow angle: 90
        // degrees when expanded, 0 when collapsed.
        viewHolder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        ((TextView) viewHolder.findViewById(R.id.ivCheck)).setText(((CBranchNode) node.getValue()).getCount() + "件");
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_branch;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    /**
     * The check id points at the count label, so the view reported as the checked control is the
     * text that shows the count.
     */
    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }
}
