/*
 * Turns StageWarningItemBean items into rows of take_measure_warning_case_item_layout, showing
 * jmri, syts, ksri, ah and zxcs as text and a coloured light chosen from syts. open starts
 * CaseActivity for the item at a position, passing its ajbs under the key ajbs.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.stageWaring;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.adapters.AbsBaseAdapter;

public class StageWarningAdapter extends AbsBaseAdapter<StageWarningItemBean> {
    public StageWarningAdapter(FragmentActivity activity, int type) {
        super(activity, type);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A new row is inflated only when no recycled view is offered; its holder is kept in the
        // view's tag so later binds skip findViewById.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.take_measure_warning_case_item_layout, null);
            holder = new ViewHolder();
            holder.cqts = view.findViewById(R.id.cqts);
            holder.sjts = view.findViewById(R.id.sjts);
            holder.fdqx = view.findViewById(R.id.fdqx);
            holder.execution_phase = view.findViewById(R.id.execution_phase);
            holder.tv_ah = view.findViewById(R.id.tv_ah);
            holder.light = view.findViewById(R.id.im_waring_light);
            view.setTag(holder);

        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.update(getItem(position));
        return view;
    }

    static class ViewHolder {
        TextView cqts;
        TextView sjts;
        TextView fdqx;
        TextView tv_ah;
        TextView execution_phase;
        ImageView light;

        void update(StageWarningItemBean item) {
            cqts.setText(item.jmri);
            // Joining with an empty string turns the int into text, since setText(int) would look
            // up a resource.
            sjts.setText(item.syts+"");
            fdqx.setText(item.ksri);
            tv_ah.setText(item.ah);
            execution_phase.setText(item.zxcs);
            int syts = item.syts;
            // Clearing first means a syts above 30 shows no light, and a recycled row drops the
            // previous item's colour.
            light.setImageDrawable(null);
            // Thresholds: 7 or less (negatives too) is red, 8 to 14 yellow, 15 to 30 green; for
            // example syts 10 gives yellow.
            if (syts <= 7) {
                light.setImageResource(R.drawable.light_red);
            }
            if (syts > 7 && syts <= 14) {
                light.setImageResource(R.drawable.light_yellow);
            }
            if (syts > 14 && syts <= 30) {
                light.setImageResource(R.drawable.light_green);
            }
        }
    }


    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, CaseActivity.class);
        intent.putExtra("ajbs", getItem(position).ajbs);
        mActivity.startActivity(intent);
    }
}
