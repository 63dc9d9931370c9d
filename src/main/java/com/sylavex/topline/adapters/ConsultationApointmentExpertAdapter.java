package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertBean;

/**
 * 会诊预约/即时会商中已选的专家：每行显示姓名（如人员选择中所示）和一个删除按钮。The delete view carries its row
 * position as an Integer tag and goes to the listener set with setOnDelItem (the screen removes
 * the expert and pushes the list again).
 */
public class ConsultationApointmentExpertAdapter extends AbsBaseAdapter<ExpertBean> {

    private View.OnClickListener onDelItem;

    public ConsultationApointmentExpertAdapter(FragmentActivity mActivity, int type) {
        super(mActivity, type);
    }

    public void setOnDelItem(View.OnClickListener onDelItem) {
        this.onDelItem = onDelItem;
    }

    @Override
    public void open(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.consultation_expert_item_command, parent, false);
        }
        ExpertBean bean = getItem(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_expert_name);
        TextView del = (TextView) convertView.findViewById(R.id.tv_expert_delete);
        name.setText(bean.name == null ? "" : bean.name);
        del.setTag(position);
        del.setOnClickListener(onDelItem);
        return convertView;
    }
}
