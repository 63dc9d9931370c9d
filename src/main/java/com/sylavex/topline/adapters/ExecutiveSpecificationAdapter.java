/*
 * Lists nodes of an executive specification tree, each row showing tname with an optional enter
 * arrow. open sends a non-leaf node to ExecutiveSpecificationActivity with id, ntype and name, and
 * a leaf node to ExecutiveSpecificationDetailActivity, which also receives itemid. The arrow
 * appears only on non-leaf rows whose itemid is neither null nor "0". It opens the detail screen
 * directly, so such a branch can be either browsed or viewed.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExecutiveSpecificationActivity;
import com.sylavex.topline.activitys.ExecutiveSpecificationDetailActivity;
import com.sylavex.topline.beans.ExecutiveSpecificationBean;

public class ExecutiveSpecificationAdapter extends AbsBaseAdapter<ExecutiveSpecificationBean> {
    boolean isRoot;
    public ExecutiveSpecificationAdapter(FragmentActivity mActivity, int type) {
        super(mActivity, type);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView==null) {
            convertView=mInflater.inflate(R.layout.classifical_child_item_layout, null);
            viewHolder=new ViewHolder();
            viewHolder.title=(TextView)convertView.findViewById(R.id.title);
            viewHolder.enter=(ImageView)convertView.findViewById(R.id.enter);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        viewHolder.update(getItem(position));
        // The arrow is hidden when itemid is null or "0" or the node is a leaf; visibility is set
        // in both branches because rows are recycled.
        if (getItem(position).itemid==null||getItem(position).itemid.equals("0")||getItem(position).isLeaf){

            viewHolder.enter.setVisibility(View.GONE);
        }else{
            viewHolder.enter.setVisibility(View.VISIBLE);
            // A new listener is set on each bind; it reads the item at position when clicked, not
            // when bound.
            viewHolder.enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent activity=new Intent(mActivity,ExecutiveSpecificationDetailActivity.class);
                    activity.putExtra("ntype",getItem(position).ntype);
                    activity.putExtra("itemid",getItem(position).itemid);
                    activity.putExtra("name",getItem(position).tname);
                    activity.putExtra("id",getItem(position).tid);
                    mActivity.startActivity(activity);
                }
            });
        }

        return convertView;
    }

    @Override
    public void open(int position) {
        ExecutiveSpecificationBean bean = getItem(position);
        if(!bean.isLeaf){
            Intent activity=new Intent(mActivity,ExecutiveSpecificationActivity.class);
            activity.putExtra("id",bean.tid);
            activity.putExtra("ntype",bean.ntype);
            activity.putExtra("name",bean.tname);
            mActivity.startActivity(activity);
        }else{
            Intent activity=new Intent(mActivity,ExecutiveSpecificationDetailActivity.class);
            activity.putExtra("ntype",bean.ntype);
            activity.putExtra("itemid",bean.itemid);
            activity.putExtra("name",bean.tname);
            activity.putExtra("id",bean.tid);
            mActivity.startActivity(activity);
        }
    }

    class ViewHolder  {
        TextView title;
        ImageView enter;

        public void update(ExecutiveSpecificationBean bean) {
            title.setText(bean.tname);
        }
    }
}
