/*
 * Renders execution log entries as a timeline. getView inflates or recycles
 * excute_log_item_layout, and ViewHolder.update fills it from an ExecutiveLogBean. The entry's
 * node state picks the marker icon. Whether jieshuriqi is set decides between a finished entry,
 * with its recorded duration and an overdue check against the deadline qixian, and an entry still
 * in progress.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExecutiveLogBean;
import com.sylavex.topline.utils.StringUtils;

public class ExcuteLogAdapter extends WrapBaseAdapter<ExecutiveLogBean> {


    public ExcuteLogAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if(view==null) {
            view=mInflater.inflate(R.layout.excute_log_item_layout,null);
            viewHolder=new ViewHolder();
            viewHolder.diachronic=(TextView)view.findViewById(R.id.diachronic);
            viewHolder.updateTime=(TextView)view.findViewById(R.id.updateTime);
            viewHolder.jiedian_name=(TextView)view.findViewById(R.id.jiedian_name);
            viewHolder.handler=(TextView)view.findViewById(R.id.handler);
            viewHolder.processing_period=(TextView)view.findViewById(R.id.processing_period);
            viewHolder.over_time=(TextView)view.findViewById(R.id.over_time);
            viewHolder.logIM = view.findViewById(R.id.im_log);
            view.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder)view.getTag();
        }
        viewHolder.update(getItem(i));
        return view;
    }

    static class ViewHolder{
        TextView diachronic;//历时
        TextView updateTime;//更新时间
        TextView jiedian_name;//节点名字
        TextView handler;//处理人
        TextView processing_period;//期限
        TextView over_time;//超期
        ImageView logIM;
        void update(ExecutiveLogBean bean) {
            // A jiedianzhuangtai of 0 gets the current-node marker; any other value gets the plain
            // one.
            if (bean.jiedianzhuangtai == 0) {
                logIM.setImageResource(R.drawable.log_circle_shape_current);
            } else {
                logIM.setImageResource(R.drawable.log_circle_shape);
            }
            updateTime.setText(bean.qidongriqi);
            jiedian_name.setText(bean.jiedianmingcheng);
            // Visibility follows chuliren, but the text shown is chulirenname.
            if (TextUtils.isEmpty(bean.chuliren)) {
                handler.setVisibility(View.GONE);
            } else {
                handler.setVisibility(View.VISIBLE);
                handler.setText("处理人:"+bean.chulirenname);
            }
            try {
                processing_period.setText("办理期限:"+bean.qixian + "天");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            // A non-empty end date marks a finished node. The elapsed day count comes from
            // StringUtils and is used only for the overdue check, while the duration shown is
            // shijiwanchengtianshu.
            if (!TextUtils.isEmpty(bean.jieshuriqi)) {
                long lcz= StringUtils.differenceTime(bean.qidongriqi,bean.jieshuriqi);
                int day=StringUtils.longTime2Day(lcz);
                if (!TextUtils.isEmpty(bean.shijiwanchengtianshu)) {
                    diachronic.setVisibility(View.VISIBLE);
                    diachronic.setText("历时:"+bean.shijiwanchengtianshu + "天");
                } else {
                    diachronic.setVisibility(View.GONE);
                }

                try {
                    // Overdue days are elapsed days minus the deadline: 12 elapsed against qixian
                    // 10 gives 超期2天, and 10 or fewer gives 未超期. A qixian that is not an integer
                    // throws NumberFormatException, which is caught, and over_time is then not
                    // updated.
                    day = day - Integer.parseInt(bean.qixian);
                    if (day <= 0) {
                        over_time.setText("未超期");
                    } else {
                        over_time.setText("超期" + day + "天");

                    }

                } catch (NumberFormatException e1) {
                    e1.printStackTrace();
                }
            } else {
                // Without an end date the node is still being handled, so it shows 正在办理 and is not
                // reported as overdue.
                diachronic.setVisibility(View.VISIBLE);
                diachronic.setText("正在办理");
                over_time.setText("未超期");

            }
        }
    }
}
