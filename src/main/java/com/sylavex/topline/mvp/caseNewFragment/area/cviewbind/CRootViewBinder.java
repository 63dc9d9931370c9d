/*
 * Draws the top-level row of the area tree from c_item_root, filling in the name, the arrow
 * rotation and the count with the 件 suffix from the node's CRootNode value, the same steps the
 * leaf binder takes on CLeafNode.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cviewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CRootNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeViewBinder;

public class CRootViewBinder extends CTreeViewBinder<CRootViewBinder.ViewHolder> {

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
        ((TextView) viewHolder.findViewById(R.id.tvName)).setText(((CRootNode) node.getValue()).getName());
        viewHolder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        ((TextView) viewHolder.findViewById(R.id.ivCheck)).setText(((CRootNode) node.getValue()).getCount()+"件");
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_root;
    }

    @Override
    public int getToggleId() {
        // Unlike the leaf and name binders, which return 0, root rows name ivNode as their toggle
        // view.
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getCheckedId() {
        // ivCheck gets the count text in bindViewHolder and is also returned here as the checked
        // view id.
        return R.id.ivCheck;
    }
}
