/*
 * Binds each connection item to a row that shows its event description, date, location and
 * participants, plus a join button. The caller's list is held by reference, so the activity edits
 * that list and then calls notifyDataSetChanged. The adapter is the click listener of every join
 * button. Each bind tags the button with its row position, and clicks are forwarded to the single
 * registered item listener, which reads that tag.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

public class CallingListAdapter extends BaseAdapter implements View.OnClickListener {

    interface onClickItemOnClickListener {
        void itemClick(View v);
    }

    Context context;
    /**
     * Shared with the activity rather than copied, and must be non-null because getCount reads its
     * size.
     */
    List<CallingBean> mList;

    public CallingListAdapter(Context context, List<CallingBean> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.callinglist_item_layout, null, false);
            mHolder = new ViewHolder();
            mHolder.tv_be_excuted = (TextView) convertView.findViewById(R.id.tv_be_excuted);
            mHolder.tv_event = (TextView) convertView.findViewById(R.id.tv_event);
            mHolder.tv_reporter = (TextView) convertView.findViewById(R.id.tv_reporter);
            mHolder.tv_case_serveral = (TextView) convertView.findViewById(R.id.tv_case_serveral);
            mHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            mHolder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);
            mHolder.btn_add_in = (Button) convertView.findViewById(R.id.btn_add_in);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The listener and tag are reset on every bind because a recycled row's button still holds
        // the position of the row it showed before.
        mHolder.btn_add_in.setOnClickListener(this);
        mHolder.btn_add_in.setTag(i);
        mHolder.update(mList.get(i));
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the registered listener. One must be set before any click arrives,
        // since null is not checked.
        onClickItemOnClickListener.itemClick(v);
    }


    static class ViewHolder {
        TextView tv_event;
        TextView tv_be_excuted;
        TextView tv_case_serveral;
        TextView tv_date;
        TextView tv_location;
        TextView tv_reporter;
        Button btn_add_in;

        /**
         * Blank event text clears the field so a recycled row does not keep the previous item's
         * description.
         */
        void update(CallingBean bean) {
            tv_date.setText(bean.getTcreatetime());
            if (!TextUtils.isEmpty(bean.getVeventdesc())) {
                tv_event.setText(bean.getVeventdesc());
            } else {
                tv_event.setText("");
            }
            if (!TextUtils.isEmpty(bean.getInvitedusersNames())) {
                tv_reporter.setText(bean.getInvitedusersNames());
            }
            tv_location.setText(bean.getVposition());
            tv_reporter.setText("已参加人员：" + bean.getInvitedusersNames());
            tv_location.setText(bean.getVposition());
            btn_add_in.setText("立即入会");
        }
    }

    /**
     * Holds one listener only, and each call to the setter replaces the previous one.
     */
    private onClickItemOnClickListener onClickItemOnClickListener;

    public void setOnClickItemClickListener(CallingListAdapter.onClickItemOnClickListener onClickItemOnClickListener) {
        this.onClickItemOnClickListener = onClickItemOnClickListener;
    }
}
