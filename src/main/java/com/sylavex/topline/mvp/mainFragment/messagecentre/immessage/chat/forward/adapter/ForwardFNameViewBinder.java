/*
 * Binds FNameNode tree nodes into f_item_name rows, showing a name, an expand arrow and an online
 * or offline state. The tree base class gets holders from creatViewHolder and passes each node to
 * bindViewHolder. The id getters give it the row layout and the ids of the click and checked
 * views.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;
import com.sylavex.topline.update.AppUtils;

public class ForwardFNameViewBinder extends MTreeViewBinder<ForwardFNameViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final int position, final MTreeNode node) {
        // Every node's value must be an FNameNode, or these casts throw ClassCastException.
        holder.textView.setText(((FNameNode) node.getValue()).getName());
        // The arrow is unrotated when the node is expanded and turned 270 degrees when it is
        // collapsed.
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        // One online flag drives the label, its colour and the user icon together. Online shows
        // [在线] with detail_bule and incon_user, and offline shows [离线] with contact_offlin_corlor
        // and icon_user_offine.
        holder.ischeck.setText(((FNameNode) node.getValue()).isOnline() ? "[在线]" : "[离线]");
        holder.ischeck.setTextColor(AppUtils.getColor(((FNameNode) node.getValue()).isOnline() ? R.color.detail_bule : R.color.contact_offlin_corlor));
         holder.icon_user.setImageResource(((FNameNode) node.getValue()).isOnline() ? R.drawable.incon_user : R.drawable.icon_user_offine);
        // The selection mark is hidden on every bind.
        holder.isSelected.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
    }
    @Override
    public int getToggleId() {
        // Returns 0 instead of a view id.
        return 0;
    }

    @Override
    public int getClickId(){
        return R.id.llParent;
    }
    @Override
    public int getCheckedId() {
        // The same id as the online-status text view that the holder keeps as ischeck.
        return R.id.ivCheck;
    }

    class ViewHolder extends MTreeViewBinder.ViewHolder {
        TextView textView,ischeck;
        ImageView imageView,icon_user,isSelected;

        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = rootView.findViewById(R.id.ivNode);
            this.icon_user = rootView.findViewById(R.id.icon_user);
            this.textView = (TextView) rootView.findViewById(R.id.tvName);
            this.ischeck=(TextView)rootView.findViewById(R.id.ivCheck);
            this.isSelected=rootView.findViewById(R.id.iv_contacts_isSelected);

        }
    }
}
