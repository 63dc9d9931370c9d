/*
 * Draws a person row of the tree from layout b_item_name. bindViewHolder casts the node's value to
 * CNameNode, writes the name into tvName, turns ivNode by 90 degrees when the node is expanded,
 * and puts an online or offline icon to the left of the name. The id getters give no toggle id,
 * use tvName for clicks and use ivCheck for checks.
 */
package com.sylavex.topline.mvp.caseNewFragment.area.cviewbind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.area.cbean.CNameNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.topline.mvp.caseNewFragment.area.creelib.CTreeViewBinder;
import com.sylavex.topline.update.AppUtils;

public class CNameViewBinder extends CTreeViewBinder<CNameViewBinder.ViewHolder> {

    class ViewHolder extends CTreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, int position, CTreeNode node) {
        ((TextView) viewHolder.findViewById(R.id.tvName)).setText(((CNameNode) node.getValue()).getName());
        viewHolder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        Drawable drawable = null;
        // Online nodes get user_online and every other node gets user_offline; the drawable is
        // then placed left of tvName at its intrinsic size, with 5 pixels of padding between icon
        // and text.
        if (((CNameNode) node.getValue()).isOnline()) {
            drawable = AppUtils.getContext().getResources().getDrawable(R.drawable.user_online);
        } else {
            drawable = AppUtils.getContext().getResources().getDrawable(R.drawable.user_offline);
        }
        ((TextView) viewHolder.findViewById(R.id.tvName)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ((TextView) viewHolder.findViewById(R.id.tvName)).setCompoundDrawablePadding(5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_item_name;
    }

    @Override
    public int getToggleId() {
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }
}
