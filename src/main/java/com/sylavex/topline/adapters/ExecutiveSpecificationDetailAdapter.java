/*
 * Binds ExecutiveSpecificationDetailBean items to rows of
 * executive_specification_detail_item_layout, showing each entry's law and content text. getView
 * recycles rows through the ViewHolder stored in the tag, and open does nothing.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.db.beans.ExecutiveSpecificationDetailBean;

public class ExecutiveSpecificationDetailAdapter extends AbsBaseAdapter<ExecutiveSpecificationDetailBean> {
    public ExecutiveSpecificationDetailAdapter(FragmentActivity mActivity, int type) {
        super(mActivity, type);
    }

    @Override
    public void open(int position) {

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if(view==null){
            viewHolder=new ViewHolder();
            view=mInflater.inflate(R.layout.executive_specification_detail_item_layout,null);
            viewHolder.content=(TextView)view.findViewById(R.id.content);
            viewHolder.tv_lawer=(TextView)view.findViewById(R.id.tv_lawer);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        viewHolder.update(getItem(i));
        return view;
    }

    static class ViewHolder{
        TextView content;
        TextView tv_lawer;

        /**
         * Both views are set on every bind, so a recycled row shows only the current bean.
         */
        void update( ExecutiveSpecificationDetailBean bean) {
            tv_lawer.setText(bean.law);
            content.setText(bean.content);
        }
    }

}
