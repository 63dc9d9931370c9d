/*
 * Binds one leaf node of the selectable tree to its row, showing the SLeafNode name and a check
 * icon driven by the node's enabled and checked flags. It uses the same row view ids as the other
 * binders but its own leaf layout. It reports 0 as its toggle id instead of a view id.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

/**
 * 叶子
 */
public class SLeafViewBinder extends STreeViewBinder<SLeafViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode treeNode) {
        holder.textView.setText(((SLeafNode) treeNode.getValue()).getName());
        // The arrow view is still rotated from the expanded flag, so the leaf layout must contain
        // an ivNode view; if it does not, findViewById returns null and this line throws
        // NullPointerException.
        holder.imageView.setRotation(treeNode.isExpanded() ? 0 : 270);
        if (treeNode.isEnabled()) {
            holder.ischeck.setImageResource(treeNode.isChecked() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        } else {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        }
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_leaf;
    }

    /**
     * Returns 0 instead of a view id, unlike the other node binders, which return ivNode.
     */
    @Override
    public int getToggleId() {
        return 0;
    }

    class ViewHolder extends STreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView ischeck;

        public ViewHolder(View rootView) {
            super(rootView);
            imageView = rootView.findViewById(R.id.ivNode);
            textView = rootView.findViewById(R.id.tvName);
            ischeck = rootView.findViewById(R.id.ivCheck);
        }
    }

}
