/*
 * Binds a branch row of a selectable tree: the name of the node's SBranchNode, an expand arrow and
 * a check icon. creatViewHolder caches the row's views, and bindViewHolder fills them from the
 * STreeNode on each bind; the id getters name the layout and the toggle, check and click views.
 */
package com.sylavex.topline.mvp.news.attention;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;

//分支节点布局
public class SBranchViewBinderNews extends STreeViewBinder<SBranchViewBinderNews.ViewHolder> {


    @Override
    public SBranchViewBinderNews.ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, STreeNode node) {
        // node.getValue() must hold an SBranchNode, otherwise the cast throws ClassCastException.
        String name  =  ((SBranchNode) node.getValue()).getName();

        holder.textView.setText(name);
        // An abbreviate value of 1 hides the arrow; otherwise the arrow sits at 0 degrees when
        // expanded and 270 when collapsed.
        if("1".equals(((SBranchNode) node.getValue()).getAbbreviate())){
            holder.imageView.setVisibility(View.GONE);
        }else {

            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        }

        // A disabled node always shows the grey icon whatever its checked state; an enabled one
        // shows the selected or unselected drawable.
        if (node.isEnabled()) {
            holder.ischeck.setImageResource(node.isChecked() ? R.drawable.news_selected : R.drawable.contacts_no_selected);

        } else {
            holder.ischeck.setImageResource(R.drawable.grey_selected);
        }
    }

    /**
     * Returns false when departCode equals one of the listed codes and true otherwise, so 24 gives
     * false and 25 gives true; a null departCode throws NullPointerException at equals.
     */
    private boolean isHaveLeaf(String departCode) {
        String[] noleaf = {"1006", "1125", "1127", "1128", "1130", "1402", "1693",
                "1737", "2010", "230000", "2367", "24", "260000", "2697", "2698",
                "2699", "270000", "2701", "280000", "2878", "2925", "3625", "3861",
                "3862", "72", "732", "829", "975"};
        for (int i = 0; i < noleaf.length; i++) {
            if (departCode.equals(noleaf[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s_item_branch;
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
