/*
 * Binds a branch row of the tree. creatViewHolder looks up the row's views once, and
 * bindViewHolder fills them from the HBranchNode stored as the HTreeNode's value. getLayoutId,
 * getToggleId and getClickId give the HTreeViewBinder base the row layout, the arrow view that
 * toggles the row and the container that takes clicks.
 */
package com.sylavex.topline.mvp.health.casetree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeNode;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeViewBinder;

public class HBranchViewBinderH extends HTreeViewBinder<HBranchViewBinderH.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, HTreeNode model) {
        // Only this binder calls setIsRecyclable(false); the leaf and root binders leave it unset.
        holder.setIsRecyclable(false);
        // Every cast assumes the node's value is an HBranchNode; any other value type throws
        // ClassCastException. Prefixing "" makes setText always receive a String, whatever type
        // getFgrs returns, and a null object would show as the text null.
        holder.tvjudenumber.setText("" + ((HBranchNode) model.getValue()).getFgrs());
        holder.tvreportnumber.setText("" + ((HBranchNode) model.getValue()).getTbrs());
        holder.tvexceptionnumber.setText("" + ((HBranchNode) model.getValue()).getYcsj());
        String name = ((HBranchNode) model.getValue()).getName();
        holder.tvName.setText(name);
        // The arrow's rotation follows expansion: 0 degrees when expanded and 270 when collapsed.
        holder.imageView.setRotation(model.isExpanded() ? 0 : 270);
        // A type of 0 hides the arrow but keeps its space, because INVISIBLE is used rather than
        // GONE; any other type shows it.
        holder.imageView.setVisibility(((HBranchNode) model.getValue()).getType() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the binder that created it.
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
        // This layout must contain every id the ViewHolder looks up. A missing id makes
        // findViewById return null, and the later setText or setRotation call would then throw.
        return R.layout.h_item_branch;
    }

    @Override
    public int getToggleId() {
        return R.id.iv_Node;
    }

    @Override
    public int getClickId() {
        // Clicks go to the llParent container, while getToggleId names only the arrow image.
        return R.id.llParent;
    }
}
