/*
 * Supplies list rows for the warning cases. getView inflates a row once, caches its views in a
 * ViewHolder stored as the row's tag, and on reuse only refills the texts from the item at that
 * position. open is the tap action: it starts CaseActivity with the item's ajbs value as the
 * "ajbs" extra.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.adapters.AbsBaseAdapter;

public class TakeMeasureWarningAdapter extends AbsBaseAdapter<TakeMeasureWarningItemBean> {
    public TakeMeasureWarningAdapter(FragmentActivity activity, int flag) {
        super(activity, flag);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder view;
        // A null convertView means no recycled row is available; otherwise the tag set below is
        // reused, which skips the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.early_warning_case_item_layout, null);
            view = new ViewHolder();
            view.cqts = (TextView) convertView.findViewById(R.id.cqts);//剩预天数
            view.sjts = (TextView) convertView.findViewById(R.id.sjts);//延长审结天数
            view.fdqx = (TextView) convertView.findViewById(R.id.fdqx);//法定期限
            view.tv_ah = (TextView) convertView.findViewById(R.id.tv_ah);//案号
            view.light = (ImageView) convertView.findViewById(R.id.im_waring_light);
            view.execution_phase = (TextView) convertView.findViewById(R.id.execution_phase);//执行阶段
            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }
        view.update(getItem(position));
        return convertView ;
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, CaseActivity.class);
        intent.putExtra("ajbs",getItem(position).ajbs);
        mActivity.startActivity(intent);
    }
    static class ViewHolder {
        TextView cqts, sjts, fdqx, tv_ah,execution_phase;
        ImageView light;

        /**
         * Copies syts, sjts, fdqx, ah and zxjd into their views, so for these five a recycled row
         * is fully overwritten and keeps no stale text.
         */
        void update(TakeMeasureWarningItemBean bean) {
            cqts.setText(bean.syts);
            sjts.setText(bean .sjts);
            fdqx.setText(bean .fdqx);
            tv_ah.setText(bean .ah);
            execution_phase.setText(bean.zxjd);
        }
    }
}
