/*
 * Abstract binder: subclasses give HLayoutItem's layout, toggle and click ids, build a view holder
 * from a view, and fill it from an HTreeNode at a position.
 */
package com.sylavex.topline.mvp.health.casetree.bean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class HTreeViewBinder<VH extends RecyclerView.ViewHolder> implements HLayoutItem{


    public abstract VH creatViewHolder(View view);


    public abstract void bindViewHolder(VH holder, int position, HTreeNode node);


    public class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 根据资源ID查找控件
         * @param id
         * @param <T>
         * @return
         */
        public <T extends View> T findViewById(int id) {
            // Unchecked cast: a wrong T fails only where the result is used, not here.
            return (T) itemView.findViewById(id);
        }
    }
}
