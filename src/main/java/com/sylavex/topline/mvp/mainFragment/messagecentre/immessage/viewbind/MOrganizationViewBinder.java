package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;

/**
 * Binds an MOrganizationNode row: name, expand arrow and an online/total summary. The node value must be
 * an MOrganizationNode.
 */
public class MOrganizationViewBinder extends MTreeViewBinder<MOrganizationViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_organization;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, MTreeNode node) {
        MOrganizationNode value = (MOrganizationNode) node.getValue();

        holder.textView.setText(value.getName());
        // 0° when expanded, 270° when collapsed.
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        value.getAbbreviate();
        // Online count first, then total. With 3 of 10 online this shows "在线3/10".
        holder.ischeck.setText("在线"+value.getOnlineCount()+"/"+value.getCount());

    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    class ViewHolder extends MTreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        TextView ischeck;
        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = rootView.findViewById(R.id.ivNode);
            this.textView = rootView.findViewById(R.id.tvName);
            this.ischeck = rootView.findViewById(R.id.ivCheck);
        }
    }
}
