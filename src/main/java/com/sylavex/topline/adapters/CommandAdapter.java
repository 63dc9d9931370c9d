/*
 * Lists on-site command events with their state, reporter, case number and location. Tapping an
 * event sends a join request for it and, without waiting for the answer, opens the site position
 * screen with the whole item under "cib". When the request succeeds, the returned identifier is
 * saved under "pk_emergency_online_judge", so it may be stored after that screen has already
 * started.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.SitePositionActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.beans.TheGetJoinBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.Utils;

import java.util.HashMap;

public class CommandAdapter extends AbsBaseAdapter<CommandItemBean>{
    /**
     * Index 0 holds the yellow used for reported and in-progress states, and index 1 the green
     * used for handled events. Both are resolved once, in the constructor.
     */
    int colors[] = new int[2];
    public CommandAdapter(FragmentActivity activity, int resid) {
        super(activity, resid);
        colors[0] = ContextCompat.getColor(mActivity, R.color.button_yellow_color);
        colors[1] = ContextCompat.getColor(mActivity, R.color.button_green_color);
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, SitePositionActivity.class);
        CommandItemBean item = getItem(position);
        httpAcceptInvited(item.pkEmergency,item.pkjudge,item.vjudgename);
        intent.putExtra("cib",item);
        mActivity.startActivity(intent);
    }
    //加入现场指挥，成功后保存返回的标识
    void httpAcceptInvited(String pk,String pkjudge,String vjudgename) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_emergency", pk);
        params.put("pk_judge", pkjudge);
        params.put("vjudgename",vjudgename);
        // The call is asynchronous. On failure nothing is saved, so any value stored by an earlier
        // join stays in place.
        HttpWorkUtils.getInstance().post(Constants.SITE_JOIN_COMMAND, params, new BeanCallBack<TheGetJoinBean>() {
            @Override
            public void onSuccess(TheGetJoinBean response) {
                AESSPUtils.saveString("pk_emergency_online_judge",response.data);
            }
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, TheGetJoinBean.class);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // A new row is inflated only when there is no view to reuse; otherwise the holder kept in
        // the tag is reused, so update has to set every field it shows.
        if(view == null) {
            holder = new ViewHolder();

            view = mInflater.inflate(R.layout.command_item_layout, null);
            holder.tv_be_excuted = (TextView) view.findViewById(R.id.tv_be_excuted);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.tv_event = (TextView) view.findViewById(R.id.tv_event);
            holder.tv_reporter = (TextView) view.findViewById(R.id.tv_reporter);
            holder.tv_case_serveral = (TextView) view.findViewById(R.id.tv_case_serveral);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_undertaker = (TextView) view.findViewById(R.id.tv_undertaker);
            holder.tv_location = (TextView) view.findViewById(R.id.tv_location);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.update(getItem(position));
        return view;
    }


    class ViewHolder {
        TextView tv_be_excuted; // 被执行人
        TextView tv_state;//状态
        TextView tv_event; // 事件描述
        TextView tv_reporter;//上报人
        TextView tv_case_serveral; // 案号
        TextView tv_date;//上报时间
        TextView tv_undertaker; //承办人
        TextView tv_location; //定位信息

        void update(CommandItemBean cb) {

            tv_date.setText(cb.sendTime);
            // A null or empty executed-person value hides that line instead of showing a bare
            // label.
            if(!TextUtils.isEmpty(cb.vexecutepsn)) {
                tv_be_excuted.setText("被执行人：" + cb.vexecutepsn);
                tv_be_excuted.setVisibility(View.VISIBLE);
            } else {
                tv_be_excuted.setVisibility(View.GONE);
            }
            tv_event.setText(cb.veventdesc);

            //nstate - 现场状态 0-已上报,1-处置中,2-已处置
            switch (cb.nstate) {
                // Only states 0, 1 and 2 are handled. For any other value the state text and color
                // are left as they were, which on a recycled row means the previous item's.
                case 0:
                    tv_state.setTextColor(colors[0]);
                    tv_state.setText("已上报");
                    break;

                case 1:
                    tv_state.setTextColor(colors[0]);
                    tv_state.setText("处置中");
                    break;

                case 2:
                    tv_state.setTextColor(colors[1]);
                    tv_state.setText("已处置");
                    break;
            }
            // The case number shows only when an executed person is present and the number is not
            // the literal text "null". A row without a person therefore hides its case number even
            // when it has one.
            if(!TextUtils.isEmpty(cb.vexecutepsn) && !"null".equals(cb.vcaseno)) {
                tv_case_serveral.setText("案号："+cb.vcaseno);
                tv_case_serveral.setVisibility(View.VISIBLE);
            } else {
                tv_case_serveral.setVisibility(View.GONE);
            }
            tv_undertaker.setText("承办人：" + Utils.TextNull(cb.cbr));
            tv_location.setText(cb.vposition);
            tv_reporter.setText("上报人：" + cb.vjudgename);
        }
    }
}
