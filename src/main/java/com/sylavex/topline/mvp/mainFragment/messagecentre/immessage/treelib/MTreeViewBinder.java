package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一类树节点的行绑定：布局 id 同时作为 RecyclerView 的 viewType。
 */
public abstract class MTreeViewBinder<VH extends RecyclerView.ViewHolder> implements MLayoutItem {
    public abstract VH creatViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position, MTreeNode treeNode);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }

        public <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
