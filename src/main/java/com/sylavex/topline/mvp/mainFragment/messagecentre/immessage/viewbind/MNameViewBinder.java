/*
 * Binds a member row of the contact tree from an MNameNode into layout m_item_name. bindViewHolder
 * sets the name and turns the arrow by expanded state. The online flag chooses the bracketed
 * status text, its color and the user icon, and an on-duty flag shows or removes the duty label.
 * It matches FNameViewBinder except that it has a duty label and no selection marker.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;
import com.sylavex.topline.update.AppUtils;

public class MNameViewBinder extends MTreeViewBinder<MNameViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m_item_name;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, MTreeNode node) {
        MNameNode value = (MNameNode) node.getValue();

        holder.textView.setText(value.getName());
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        // Online shows [在线] in detail_bule and offline shows [离线] in contact_offlin_corlor; the
        // same flag picks incon_user or icon_user_offine for the icon.
        holder.ischeck.setText(value.isOnline()?"[在线]":"[离线]");
        holder.ischeck.setTextColor(AppUtils.getColor(value.isOnline()?R.color.detail_bule:R.color.contact_offlin_corlor));
        // GONE rather than INVISIBLE, so an off-duty row does not reserve space for the label.
        holder.duty.setVisibility(value.isOnDuty()?View.VISIBLE:View.GONE);
        holder.icon_user.setImageResource(value.isOnline()?R.drawable.incon_user:R.drawable.icon_user_offine);


    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        // Returns 0 here, where MRootViewBinder returns ivNode.
        return 0;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }

    class ViewHolder extends MTreeViewBinder.ViewHolder {
        ImageView imageView;
        ImageView icon_user;
        TextView textView;
        TextView duty;
        TextView ischeck;
        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = rootView.findViewById(R.id.ivNode);
            this.icon_user=rootView.findViewById(R.id.icon_user);
            this.textView = rootView.findViewById(R.id.tvName);
            this.duty = rootView.findViewById(R.id.tvDuty);
            this.ischeck = rootView.findViewById(R.id.ivCheck);
        }
    }
}
