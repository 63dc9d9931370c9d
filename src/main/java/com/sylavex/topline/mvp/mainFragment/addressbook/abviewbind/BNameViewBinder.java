/*
 * Binds a person row of the address-book tree from a BNameNode, using b_item_name: the name goes
 * into tvName, ivNode turns 90 degrees for an expanded node, and an online or offline icon is
 * drawn left of the name. ivCheck and tvName are given as the checked and click views, and the
 * toggle ID is 0.
 */
package com.sylavex.topline.mvp.mainFragment.addressbook.abviewbind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.addressbook.abbean.BNameNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeNode;
import com.sylavex.topline.mvp.mainFragment.addressbook.abtreelib.BTreeViewBinder;
import com.sylavex.topline.update.AppUtils;

/**
 * 说明：叶节点(用户和用户信息)
 */

public class BNameViewBinder extends BTreeViewBinder<BNameViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder,int position, BTreeNode node) {
        holder.<TextView>findViewById(R.id.tvName).setText(((BNameNode)node.getValue()).getName());
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);
        //修改在线离线状态显示
        Drawable drawableLeft=((BNameNode)node.getValue()).isOnline()?
                AppUtils.getContext().getResources().getDrawable(R.drawable.user_online):
                AppUtils.getContext().getResources().getDrawable(R.drawable.user_offline);
        // The icon is set on every bind, so a recycled row never keeps the previous person's
        // status; intrinsic bounds size it from the drawable itself.
        holder.<TextView>findViewById(R.id.tvName).setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        // The 5 is in pixels, so the gap looks smaller on denser screens.
        holder.<TextView>findViewById(R.id.tvName).setCompoundDrawablePadding(5);
    }

    @Override
    public int getLayoutId() {
        return R.layout.b_item_name;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        return 0;
    }

    //此处可以指定需要点击的子view
    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    class ViewHolder extends BTreeViewBinder.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }
}
