/*
 * Binds a leaf row of the tree. creatViewHolder looks up the views once, and bindViewHolder writes
 * the name and three counts from the HLeafNode stored as the HTreeNode's value. The three id
 * getters give the HTreeViewBinder base the row layout, the arrow toggle and the click container.
 * This binder uses the same view ids as the branch and root binders, but a different layout.
 */
package com.sylavex.topline.mvp.health.casetree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeNode;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeViewBinder;

public class HLeafViewBinderH extends HTreeViewBinder<HLeafViewBinderH.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, HTreeNode model) {
        // The cast assumes the value is an HLeafNode; a node of any other value type throws
        // ClassCastException here.
        holder.tvName.setText(((HLeafNode) model.getValue()).getName());
        // Rotation is still driven by isExpanded, using 0 when expanded and 270 when collapsed.
        // Unlike the branch and root binders, this binder never changes the arrow's visibility.
        holder.imageView.setRotation(model.isExpanded() ? 0 : 270);
        // The "" prefix makes setText always receive a String, whatever type the count getters
        // return.
        holder.tvjudenumber.setText("" + ((HLeafNode) model.getValue()).getFgrs());
        holder.tvreportnumber.setText("" + ((HLeafNode) model.getValue()).getTbrs());
        holder.tvexceptionnumber.setText("" + ((HLeafNode) model.getValue()).getYcsj());
    }

    /**
     * Inner, non-static holder; its constructor looks up the five views once so binding avoids
     * repeated findViewById calls.
     */
    class ViewHolder extends HTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView tvName;
        TextView tvjudenumber;
        TextView tvreportnumber;
        TextView tvexceptionnumber;

        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = (ImageView) rootView.findViewById(R.id.iv_Node);
            this.tvName = (TextView) rootView.findViewById(R.id.tv_court_name);
            this.tvjudenumber = (TextView) rootView.findViewById(R.id.tv_jude_number);
            this.tvreportnumber = (TextView) rootView.findViewById(R.id.tv_report_number);
            this.tvexceptionnumber = (TextView) rootView.findViewById(R.id.tv_exception_number);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_Node, tv_court_name, the three count ids and llParent, or
        // the lookups return null and binding throws.
        return R.layout.h_item_leaf;
    }

    @Override
    public int getToggleId() {
        return R.id.iv_Node;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}
