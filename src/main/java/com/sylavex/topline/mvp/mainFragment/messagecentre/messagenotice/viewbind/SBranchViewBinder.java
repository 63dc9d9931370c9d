/*
 * Binds one branch node of the selectable tree to its row. The node's SBranchNode value supplies
 * the name and the court id. The node's expanded, enabled and checked flags choose the arrow angle
 * and the check icon. A fixed id list decides whether the arrow shows at all, and the id getters
 * tell the base binder which layout to inflate and which views hold the check, click and toggle
 * roles.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

/**
 * 支部
 */
public class SBranchViewBinder extends STreeViewBinder<SBranchViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode treeNode) {
        String name = ((SBranchNode) treeNode.getValue()).getName();
        holder.textView.setText(name);
        // The arrow sits at 0 degrees when the node is expanded and is turned 270 degrees when it
        // is collapsed.
        holder.imageView.setRotation(treeNode.isExpanded() ? 0 : 270);
        // A disabled node always shows the grey icon, whatever its checked flag.
        if (treeNode.isEnabled()) {
            holder.ischeck.setImageResource(treeNode.isChecked() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        } else {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        }
        // The arrow is hidden for court ids found in the list in isHaveLeaf, so those rows show no
        // expand control.
        if (isHaveLeaf(((SBranchNode) treeNode.getValue()).getCourtId())) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Scans a fixed id list in order and returns false on the first exact match, true otherwise;
     * for example "24" gives false and "25" gives true. A null id throws from equals.
     */
    private boolean isHaveLeaf(String id) {
        boolean iscontains = true;
        String[] dir = {"1006", "1125", "1127", "1128", "1130", "1402", "1693", "1737", "2010", "230000", "2367", "24", "260000", "2697", "2698", "2699", "270000", "2701", "280000", "2878", "2925", "3625", "3861", "3862", "72", "732", "829", "975"};
        for (int i = 0; i < dir.length; i++) {
            if (id.equals(dir[i])) {
                iscontains = false;
                break;
            }
        }
        return iscontains;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
    }

    @Override
    public int getToggleId() {
        return R.id.ivNode;
    }

    class ViewHolder extends STreeViewBinder.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView ischeck;

        public ViewHolder(View rootView) {
            super(rootView);
            imageView = rootView.findViewById(R.id.ivNode);
            textView = rootView.findViewById(R.id.tvName);
            ischeck = rootView.findViewById(R.id.ivCheck);
        }
    }
}
