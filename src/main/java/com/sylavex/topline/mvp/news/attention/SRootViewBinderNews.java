/*
 * Binds the root row of a selectable tree: the name of the node's SRootNode, an expand arrow and a
 * check icon. creatViewHolder caches the row's views, and bindViewHolder fills them from the
 * STreeNode on each bind; the id getters give the root layout and the toggle, check and click
 * views.
 */
package com.sylavex.topline.mvp.news.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

//你的根节点布局
public class SRootViewBinderNews extends STreeViewBinder<SRootViewBinderNews.ViewHolder> {

    @Override
    public SRootViewBinderNews.ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode node) {
        // node.getValue() must hold an SRootNode, otherwise the cast throws ClassCastException.
        holder.textView.setText(((SRootNode) node.getValue()).getName());
        // An abbreviate value of 1 hides the arrow; otherwise it is at 0 degrees when expanded and
        // turned to 270 when collapsed.
        if("1".equals(((SRootNode) node.getValue()).getAbbreviate())){
            holder.imageView.setVisibility(View.GONE);
        }else {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        }
        
        // Disabled roots always show the grey icon; enabled ones show the selected or unselected
        // drawable by checked state.
        if (node.isEnabled()) {
            holder.ischeck.setImageResource(node.isChecked() ? R.drawable.news_selected : R.drawable.contacts_no_selected);

        } else {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_root;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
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
