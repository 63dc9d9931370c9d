/*
 * Base for binders that create RecyclerView holders and fill them from an XTreeNode at a position.
 * The ids come from XLayoutItem, which the subclass provides.
 */
package com.sylavex.topline.mvp.experlist.treelib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class XTreeViewBinder<VH extends RecyclerView.ViewHolder> implements XLayoutItem {
    public abstract VH creatViewHolder(View itemView);


    public abstract void bindViewHolder(VH holder, int position, XTreeNode treeNode);

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }

        /**
         * The generic return lets callers skip the cast; a wrong type fails with
         * ClassCastException when assigned.
         */
        public <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
