/*
 * Binds one tree row for a name node, where the tree binder builds the holder with creatViewHolder
 * from getLayoutId and then calls bindViewHolder for each node shown. Each bind writes the node's
 * name, rotates the node arrow to match expansion and puts an online or offline icon left of the
 * name, while the id getters name the views used for clicks and checking.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment.area.cviewbind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.cbean.CNameNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib.CTreeNode;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib.CTreeViewBinder;
import com.sylavex.lawwisdom.update.AppUtils;

public class CNameViewBinder extends CTreeViewBinder<CNameViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, CTreeNode node) {
        ((TextView)holder.findViewById(R.id.tvName)).setText(((CNameNode) node.getValue()).getName());
        // The arrow turns 90 degrees for an expanded node and back to 0 for a collapsed one, and
        // the node value must be a CNameNode or the casts throw ClassCastException.
        holder.findViewById(R.id.ivNode).setRotation(node.isExpanded() ? 90 : 0);

        // Online state is shown as an icon left of the name
        Drawable drawableLeft;
        if (((CNameNode) node.getValue()).isOnline()) {
            // Both icons load from the app context on every bind, and the padding of 5 set below
            // is in pixels between icon and text.
            drawableLeft = AppUtils.getContext().getResources().getDrawable(
                    R.drawable.user_online);
        } else {
            drawableLeft = AppUtils.getContext().getResources().getDrawable(
                    R.drawable.user_offline);
        }
        ((TextView)holder.findViewById(R.id.tvName)).setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        ((TextView)holder.findViewById(R.id.tvName)).setCompoundDrawablePadding(5);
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

    class ViewHolder extends CTreeViewBinder.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
