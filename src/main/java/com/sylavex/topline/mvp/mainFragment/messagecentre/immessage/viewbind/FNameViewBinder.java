/*
 * Binds one person row of the contact tree. The ViewHolder looks up the row views of layout
 * f_item_name once, and bindViewHolder fills them from the FNameNode carried by the tree node. The
 * online flag drives the status label, its color and the user icon. Two flags together pick the
 * selection marker. View ids for checking, toggling and clicking are reported to MTreeViewBinder
 * through getCheckedId, getToggleId and getClickId.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.viewbind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewBinder;
import com.sylavex.topline.update.AppUtils;

public class FNameViewBinder extends MTreeViewBinder<FNameViewBinder.ViewHolder> {
    @Override
    public ViewHolder creatViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_item_name;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, MTreeNode node) {
        FNameNode value = (FNameNode) node.getValue();

        holder.textView.setText(value.getName());
        // The arrow stays at 0 degrees while the node is expanded and is turned to 270 when it is
        // collapsed.
        holder.imageView.setRotation(node.isExpanded() ? 0 : 270);
        holder.ischeck.setText(value.isOnline()?"[在线]":"[离线]");
        holder.ischeck.setTextColor(AppUtils.getColor(value.isOnline()?R.color.detail_bule:R.color.contact_offlin_corlor));

        holder.icon_user.setImageResource(value.isOnline()?R.drawable.incon_user:R.drawable.icon_user_offine);

        // There are four cases for the marker. When isOther is set, a common user gets the grey
        // marker and anyone else shows isSelected. When isOther is not set, isOtherHaveselect
        // gives the grey marker and otherwise the marker shows isSelected.
        if (value.isOther()) {
            if(value.isCommonUser()){
                holder.isSelected.setImageResource(R.drawable.grey_selected);

            }else {
                holder.isSelected.setImageResource(value.isSelected() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
            }

        } else {
            if (value.isOtherHaveselect()) {
                holder.isSelected.setImageResource(R.drawable.grey_selected);
            } else {
                holder.isSelected.setImageResource(value.isSelected() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
            }
        }

    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getToggleId() {
        // Returns 0 instead of a view id, unlike MRootViewBinder, which returns ivNode.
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
        TextView ischeck;
        ImageView isSelected;

        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = rootView.findViewById(R.id.ivNode);
            this.icon_user=rootView.findViewById(R.id.icon_user);
            this.textView = rootView.findViewById(R.id.tvName);
            // Uses R.id.ivCheck, the same id getCheckedId returns; in this layout that view is a
            // TextView holding the online label.
            this.ischeck = rootView.findViewById(R.id.ivCheck);
            this.isSelected=rootView.findViewById(R.id.iv_contacts_isSelected);
        }
    }
}
