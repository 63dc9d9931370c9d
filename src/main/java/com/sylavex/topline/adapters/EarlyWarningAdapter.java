/*
 * Shows early-warning cases as rows of early_warning_case_item_layout. getView inflates or
 * recycles a row and hands the bean at that position to ViewHolder.update, which copies five text
 * fields into it. open is empty, so a row selection routed to it does nothing.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.EarlyWarningItemBean;

public class EarlyWarningAdapter extends AbsBaseAdapter<EarlyWarningItemBean> {

    public EarlyWarningAdapter(FragmentActivity mActivity, int type) {
        super(mActivity,type);
    }

    @Override
    public void open(int position) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder=null;
        // The holder is created only with a freshly inflated row and kept in its tag for reuse.
        if(convertView==null) {
            convertView=mInflater.inflate(R.layout.early_warning_case_item_layout,null);
            viewHolder=new ViewHolder();
            viewHolder.cqts=(TextView)convertView.findViewById(R.id.cqts);
            viewHolder.sjts=(TextView)convertView.findViewById(R.id.sjts);
            viewHolder.fdqx=(TextView)convertView.findViewById(R.id.fdqx);
            viewHolder.execution_phase=(TextView)convertView.findViewById(R.id.execution_phase);
            viewHolder.tv_ah=(TextView)convertView.findViewById(R.id.tv_ah);
            convertView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)convertView.getTag();
        }
        EarlyWarningItemBean bean=getItem(position);
        viewHolder.update(bean);

        return convertView;
    }


    static class ViewHolder{
        TextView cqts;//剩余天数
        TextView sjts;//拟结日期
        TextView fdqx;//法定期限
        TextView execution_phase;//所处阶段
        TextView tv_ah;//案号

        /**
         * Fields and views are not paired by name: cqts shows syts, and zxjd goes to
         * execution_phase. Every view is set on each bind, so a recycled row shows only the
         * current bean.
         */
        void update(EarlyWarningItemBean bean) {
            cqts.setText(bean.syts);
            sjts.setText(bean.sjts);
            fdqx.setText(bean.fdqx);
            tv_ah.setText(bean.ah);
            execution_phase.setText(bean.zxjd);
        }
    }
}
