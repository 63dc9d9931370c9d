/*
 * Pairs a row layout, through the TreeLayoutItem ids it implements, with the code that creates and
 * fills that row's holder. ViewHolder's generic findViewById returns the view typed to the
 * caller's variable.
 */
package com.sylavex.topline.mvp.experlist.treelib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 一类树节点的行绑定：布局 id 同时作为 RecyclerView 的 viewType。N 是所绑定的节点类。
 */
public abstract class BaseTreeViewBinder<VH extends RecyclerView.ViewHolder, N> implements TreeLayoutItem {
    public abstract VH creatViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position, N treeNode);

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }

        public <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
