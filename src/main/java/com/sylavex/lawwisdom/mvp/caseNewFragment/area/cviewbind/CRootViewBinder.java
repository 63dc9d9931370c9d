/*
 * Binds one tree row for a root node, showing its name, an arrow rotated to match expansion and
 * the node's count with a 件 suffix, and returns the layout plus the ids of the toggle, click and
 * checked views.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CRootNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib.CTreeViewBinder;

public class CRootViewBinder extends CTreeViewBinder<CRootViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, CTreeNode node) {
        ((TextView)holder.findViewById(R.id.tvName)).setText(((CRootNode) node.getValue()).getName());
        // ivCheck is cast to a TextView and holds the count text, so a count of 12 reads as 12件,
        // and the node value must be a CRootNode or the casts fail.
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        ((TextView)holder.findViewById(R.id.ivCheck)).setText(((CRootNode) node.getValue()).getCount() + "件");
    }

    @Override
    public int getLayoutId() {
        return R.layout.c_item_root;
    }

    @Override
    public int getToggleId() {
        // The arrow view is the toggle here, so the toggle id differs from the click id on the
        // name.
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    class ViewHolder extends CTreeViewBinder.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
