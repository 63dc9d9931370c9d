/*
 * Renders one contact row of the expandable tree from the XNameNode held by its XTreeNode. The row
 * shows the contact's name with an online or offline icon, an arrow whose rotation follows the
 * node's expanded state, and a selection icon with three looks. The ViewHolder looks up the row's
 * views once when it is created, so bindViewHolder only fills them.
 */
package com.sylavex.topline.mvp.experlist.viewbind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.experlist.bean.XNameNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeNode;
import com.sylavex.topline.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.topline.update.AppUtils;

public class XNameViewBinder extends XTreeViewBinder<XNameViewBinder.ViewHolder> {

    @Override
    public ViewHolder creatViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, XTreeNode node) {
        // The node's value must be an XNameNode; any other value makes each of these casts throw
        // ClassCastException.
        holder.textView.setText(((XNameNode) node.getValue()).getName());
        // The arrow turns 90 degrees when the node is expanded and returns to 0 when collapsed, so
        // a rebind after toggling redraws it.
        holder.imageView.setRotation(node.isExpanded() ? 90 : 0);
        Drawable drawable = null;
        // The status icon is drawn left of the name (the first slot of
        // setCompoundDrawablesWithIntrinsicBounds) at its own size, 5 pixels from the text.
        if(((XNameNode) node.getValue()).isOnline())
            drawable = AppUtils.getContext().getResources().getDrawable( R.drawable.user_online);
        else
            drawable = AppUtils.getContext().getResources().getDrawable( R.drawable.user_offline);
        holder.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);//画在左边
        holder.textView.setCompoundDrawablePadding(5);
        // A contact that cannot be selected always gets the grey icon, whatever its selected flag
        // says.
        if(((XNameNode) node.getValue()).isCanSelected()){
            if(((XNameNode) node.getValue()).isSelected()){
                holder.isSelected.setImageResource(R.drawable.contacts_selected);
            }else{
                holder.isSelected.setImageResource(R.drawable.contacts_no_selected);
            }
        }else{
            holder.isSelected.setImageResource(R.drawable.grey_selected);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.x_item_name;
    }

    @Override
    public int getToggleId() {
        // Returns 0 rather than a view id, so unlike the root row no toggle view is named here.
        return 0;
    }

    @Override
    public int getCheckedId() {
        return R.id.ivCheck;
    }

    @Override
    public int getClickId() {
        return R.id.tvName;
    }

    class ViewHolder extends XTreeViewBinder.ViewHolder {

        ImageView imageView;
        TextView textView;
        ImageView isSelected;


        public ViewHolder(View rootView) {
            super(rootView);
            this.imageView = (ImageView) rootView.findViewById(R.id.ivNode);
            this.textView = (TextView) rootView.findViewById(R.id.tvName);
            this.isSelected = (ImageView) rootView.findViewById(R.id.iv_isSelected);
        }
    }
}
