/*
 * Binds a leaf row of a selectable tree: the name of the node's SLeafNode and a check icon, with
 * the arrow view always hidden. creatViewHolder caches the row's views, and bindViewHolder fills
 * them on each bind; the id getters give the leaf layout, no toggle view, and the check and click
 * views.
 */
package com.sylavex.topline.mvp.news.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

//其他节点布局
public class SLeafViewBinderNews extends STreeViewBinder<SLeafViewBinderNews.ViewHolder> {

    @Override
    public SLeafViewBinderNews.ViewHolder creatViewHolder(View itemView) {

        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode node) {
        // node.getValue() must hold an SLeafNode, otherwise the cast throws ClassCastException.
        holder.textView.setText(((SLeafNode)node.getValue()).getName());
        // Leaves never show the arrow, whatever the node's expanded state.
        holder.imageView.setVisibility(View.GONE);
        // Disabled nodes always get the grey icon; enabled ones get the selected or unselected
        // drawable by checked state.
        if (node.isEnabled()) {
            holder.ischeck.setImageResource(node.isChecked() ? R.drawable.news_selected : R.drawable.contacts_no_selected);

        } else {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_leaf;
    }

    @Override
    public int getToggleId() {
        // Returns 0 instead of R.id.ivNode, matching the arrow that bindViewHolder always hides.
        return 0;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    /**
     * Looks up the arrow, name and check views once per row view, so each bind only sets them.
     */
    class ViewHolder extends STreeViewBinder.ViewHolder {

        ImageView imageView;
        TextView textView;
        ImageView ischeck;

        public ViewHolder(View rootView) {
            super(rootView);
            imageView = (ImageView) rootView.findViewById(R.id.ivNode);
            textView = (TextView) rootView.findViewById(R.id.tvName);
            ischeck = (ImageView) rootView.findViewById(R.id.ivCheck);
        }
    }
}
