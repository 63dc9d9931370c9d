/*
 * Draws a leaf row of the area tree: creatViewHolder wraps the row view inflated from c_item_leaf,
 * and bindViewHolder reads the node's CLeafNode value to fill in the name, the arrow rotation and
 * the count text.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cviewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CLeafNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeViewBinder;

public class CLeafViewBinder extends CTreeViewBinder<CLeafViewBinder.ViewHolder> {

    class ViewHolder extends CTreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new CLeafViewBinder.ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, CTreeNode node) {
        ((TextView) viewHolder.findViewById(R.id.tvName)).setText(((CLeafNode) node.getValue()).getName());
        // The rotation is set on both branches, 90 when expanded and 0 otherwise, so the arrow
        // always matches the node's current state; the next line writes the count followed by 件
        // into ivCheck.
        viewHolder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        ((TextView) viewHolder.findViewById(R.id.ivCheck)).setText(((CLeafNode) node.getValue()).getCount()+"件");
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_leaf;
    }

    @Override
    public int getToggleId() {
        // Returning 0 gives leaf rows no toggle view id, whereas the root binder returns ivNode.
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }
}
