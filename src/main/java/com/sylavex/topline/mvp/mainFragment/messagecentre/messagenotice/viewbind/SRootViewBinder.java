/*
 * Binds the root node of the selectable tree to its row. It shows the SRootNode name, an arrow
 * rotated from the expanded flag and a check icon chosen from the enabled and checked flags. The
 * getters supply the root layout and the ids of the check, click and toggle views, and the toggle
 * is the same arrow view that gets rotated.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

/**
 * 根
 */
public class SRootViewBinder extends STreeViewBinder<SRootViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode treeNode) {
        holder.textView.setText(((SRootNode) treeNode.getValue()).getName());
        // 0 degrees when expanded and 270 when collapsed, the same as the other node binders.
        holder.imageView.setRotation(treeNode.isExpanded()? 0 : 270);
        // When the node is disabled, the grey icon wins over the checked state.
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
        return R.layout.s_item_root;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    /**
     * Looks up the three views once per row view, so binding does not search the hierarchy again.
     */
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
