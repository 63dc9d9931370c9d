/*
 * Binds one department node of the selectable tree to its row. It reads the name from the node's
 * SDepartMentNode value and turns the node's expanded, enabled and checked flags into the arrow
 * angle and the check icon. The getters give the base binder the department layout and the ids of
 * the check, click and toggle views. Unlike the branch binder, this one never hides the arrow.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

/**
 * 实现树结构部门
 */
public class SDepartMentViewBinder extends STreeViewBinder<SDepartMentViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode treeNode) {
        // The cast expects this binder to receive only nodes whose value is an SDepartMentNode;
        // any other value throws ClassCastException.
        String name = ((SDepartMentNode) treeNode.getValue()).getName();
        holder.textView.setText(name);
        holder.imageView.setRotation(treeNode.isExpanded() ? 0 : 270);
        // Disabled rows get the grey icon regardless of the checked flag.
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
        return R.layout.s_item_department;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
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
