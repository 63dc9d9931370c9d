/*
 * Base for per-type tree row binders: a subclass builds its ViewHolder from an inflated row and
 * fills it from a TreeNode.
 */
package com.sylavex.topline.mvp.court.casetree.bean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 抽象的ViewBinder
 **/
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItem {

    public abstract VH creatViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position, TreeNode node);

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }

        /**
         * Searches only inside this row's itemView; the result is cast to whatever view type the
         * caller expects.
         */
        public <T extends View> T findViewById(int id) {
            return itemView.findViewById(id);
        }
    }
}
