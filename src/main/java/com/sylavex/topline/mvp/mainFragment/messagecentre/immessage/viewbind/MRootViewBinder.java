/*
 * Binds the top row of the contact tree from an MRootNode into layout m_item_root. It shows the
 * name, an arrow turned by expanded state and an online-over-total count. Unlike the other
 * binders, its getToggleId returns a real view id, the arrow ivNode.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;

public class MRootViewBinder extends MTreeViewBinder<MRootViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_root;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, MTreeNode node) {
        MRootNode value = (MRootNode) node.getValue();

        holder.textView.setText(value.getName());
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        // With 5 of 20 online the label reads 在线5/20.
        holder.ischeck.setText("在线"+value.getOnlineCount()+"/"+value.getCount());

    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        // Reports the arrow view ivNode as the toggle id, whereas the other binders return 0.
        return R.id.ivNode;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    class ViewHolder extends MTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView  ischeck;
        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = rootView.findViewById(R.id.ivNode);
            this.textView = rootView.findViewById(R.id.tvName);
            this.ischeck = rootView.findViewById(R.id.ivCheck);
        }
    }
}
