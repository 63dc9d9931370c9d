/*
 * Binds each ConsultationAppointmentBean to a meeting row in a BaseQuickAdapter list. convert
 * fills in a status or countdown from getDifference, the meeting texts, the cancel button's
 * visibility and the click targets. It then joins inviteduserList, chryycsList and chrywcsList
 * into single strings for ExpandTextView fields. getDifference compares the current time with the
 * start and end times parsed in TIME_FORMAT.
 */
package com.sylavex.topline.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.utils.ExpandTextView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我预约的研讨会 适配器
 */
public class AppointMeetingNewAdapter extends BaseQuickAdapter<ConsultationAppointmentBean, BaseViewHolder> {

    public AppointMeetingNewAdapter(int layoutResId, List<ConsultationAppointmentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultationAppointmentBean item) {
        // Clicks on cancel, share and the two expand views reach the adapter's item-child click
        // listener. The cancel button's visibility follows whether the current user's user_PK
        // equals item.creator.
        helper.setText(R.id.expert_time, getDifference(item.starttime, item.endtime))
                .setText(R.id.tv_serveral, item.conferencename)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_applicant, item.creatorname)
                .setText(R.id.tv_date, item.starttime)
                .setText(R.id.tv_finish_time, item.endtime)
                .setGone(R.id.cancel, ContextApplicationLike.getUserInfo(mContext).user_PK.equals(item.creator))
                .addOnClickListener(R.id.cancel)
                .addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.tv_expand)
                .addOnClickListener(R.id.iv_expand);

        // Each name gets a trailing 、 and the last one is then dropped, so [A, B] becomes A、B; a
        // null or empty list shows 无.
        StringBuilder sbJudger = new StringBuilder();
        String judger = "";
        if (item.inviteduserList != null) {
            int size = item.inviteduserList.size();
            for (int i = 0; i < size; i++) {
                sbJudger.append(item.inviteduserList.get(i) + "、");
            }
            if (sbJudger.length() > 0) {
                sbJudger.deleteCharAt(sbJudger.length() - 1);
            }
            judger = sbJudger.toString();
        }
        ExpandTextView tvJudger = (ExpandTextView) helper.getView(R.id.tv_judger);
        tvJudger.setText(TextUtils.isEmpty(judger) ? "无" : judger);

        // Same join for chryycsList.
        StringBuilder sbChryycs = new StringBuilder();
        String chryys = "";
        if (item.chryycsList != null) {
            int size = item.chryycsList.size();
            for (int i = 0; i < size; i++) {
                sbChryycs.append(item.chryycsList.get(i) + "、");
            }
            if (sbChryycs.length() > 0) {
                sbChryycs.deleteCharAt(sbChryycs.length() - 1);
            }
            chryys = sbChryycs.toString();
        }
        ExpandTextView tvChryy = (ExpandTextView) helper.getView(R.id.tv_chryycs);
        tvChryy.setText(TextUtils.isEmpty(chryys) ? "无" : chryys);

        // Same join for chrywcsList.
        StringBuilder sbChrywcs = new StringBuilder();
        String chrywcs = "";
        if (item.chrywcsList != null) {
            int size = item.chrywcsList.size();
            for (int i = 0; i < size; i++) {
                sbChrywcs.append(item.chrywcsList.get(i) + "、");
            }
            if (sbChrywcs.length() > 0) {
                sbChrywcs.deleteCharAt(sbChrywcs.length() - 1);
            }
            chrywcs = sbChrywcs.toString();
        }
        ExpandTextView tvChrywcs = (ExpandTextView) helper.getView(R.id.tv_chrywcs);
        tvChrywcs.setText(TextUtils.isEmpty(chrywcs) ? "无" : chrywcs);
    }

    /**
     * Start and end strings must match this pattern, or parsing fails and getDifference returns an
     * empty string.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取距离会议开始的时间
     */
    public String getDifference(String start, String end) {
        SimpleDateFormat sdf = new SimpleDateFormat(TIME_FORMAT);

        long long1;
        try {
            long1 = sdf.parse(start).getTime();
            long long2 = System.currentTimeMillis();
            long long3 = sdf.parse(end).getTime();
            long day;
            long hour;
            long min;
            long s;

            // long4 is the milliseconds left until the start, negative once the start has passed.
            long long4 = long1 - long2;
            // Checked in order: past the end gives 已结束, strictly between start and end gives
            // 正在进行中, and anything else gives a countdown.
            if (long2 > long3) {
                return "已结束";
            } else if (long2 > long1 && long2 < long3) {
                return "正在进行中";
            } else {
                // Example: 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1 second, giving
                // 距离会议还有1天   1:1:1. The fields are not zero-padded.
                day = long4 / (24 * 60 * 60 * 1000);
                long restOfDay = long4 % (24 * 60 * 60 * 1000);
                hour = restOfDay / (60 * 60 * 1000);
                long restOfHour = restOfDay % (60 * 60 * 1000);
                min = restOfHour / (60 * 1000);
                s = restOfHour % (60 * 1000) / 1000;
                return "距离会议还有" + day + "天" + "   " + hour + ":" + min + ":" + s;
            }

        } catch (Exception e) {
            // Any parse failure or null time string ends here and falls through to the empty
            // result.
            e.printStackTrace();
        }
        return "";
    }
}
