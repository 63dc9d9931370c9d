/*
 * Binds the top-level row of the tree. creatViewHolder looks up the views once, and bindViewHolder
 * fills them from the HRootNode stored as the HTreeNode's value, then sets the arrow's rotation
 * and visibility. The three id getters give the HTreeViewBinder base the root layout, the arrow
 * toggle and the click container.
 */
package com.sylavex.topline.mvp.health.casetree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeNode;
import com.sylavex.topline.mvp.health.casetree.bean.HTreeViewBinder;

public class HRootViewBinderH extends HTreeViewBinder<HRootViewBinderH.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, HTreeNode model) {
        // Every cast in this method assumes the value is an HRootNode; any other value type throws
        // ClassCastException.
        holder.tvName.setText(((HRootNode) model.getValue()).getName());
        // The "" prefix turns each count into a String before setText, so a null object would show
        // as the text null.
        holder.tvjudenumber.setText("" + ((HRootNode) model.getValue()).getFgrs());
        holder.tvreportnumber.setText("" + ((HRootNode) model.getValue()).getTbrs());
        holder.tvexceptionnumber.setText("" + ((HRootNode) model.getValue()).getYcsj());
        // The arrow points at 0 degrees when the node is expanded and at 270 when it is collapsed.
        holder.imageView.setRotation(model.isExpanded() ? 0 : 270);
        // A type of 0 makes the arrow INVISIBLE, so the row keeps its space but shows no toggle;
        // any other type shows it.
        holder.imageView.setVisibility(((HRootNode) model.getValue()).getType() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Inner, non-static holder that keeps the five looked-up views for reuse on each bind.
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
        // The root layout must provide the same ids as the branch and leaf layouts, since the
        // holder looks up identical ids.
        return R.layout.h_item_root;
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
