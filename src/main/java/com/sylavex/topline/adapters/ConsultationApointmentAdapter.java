/*
 * List adapter for consultation appointments. getView binds each ConsultationAppointmentBean to a
 * row and shows a countdown or status from getDifference, plus a cancel button that appears only
 * for the appointment's creator. open, given a row position, lets the user in only from five
 * minutes before starttime. It then calls enterConsultation, which shows the host activity's
 * dialog and requests a command line through CommandLine.consultationLine. Cancelling is not done
 * here; it is announced as an EventBus event, and all time strings are parsed with the shared
 * TIME_FORMAT pattern.
 */
package com.sylavex.topline.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.topline.beans.CancelConsultationEventBusBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.CustomToast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 专家诊断 --会诊预约
 */
public class ConsultationApointmentAdapter extends AbsBaseAdapter<ConsultationAppointmentBean> {

    /**
     * Pattern that every starttime and endtime string must match; open, getWeek and getDifference
     * all parse with it, so a string in another shape ends in their exception branches.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Key of the current user; getView calls equals on it against each bean's creator to decide
     * whether the cancel button shows, so it must not be null.
     */
    private String userPK;
    public ConsultationApointmentAdapter(FragmentActivity mActivity, int type,String userPK) {
        super(mActivity, type);
        this.userPK=userPK;
    }

    @Override
    public void open(int position) {
        // Any failure, such as a starttime that does not match TIME_FORMAT, lands in the catch
        // below and shows a generic error toast instead of entering.
        try {
            ConsultationAppointmentBean bean = getItem(position);
            SimpleDateFormat dateParse = new SimpleDateFormat(TIME_FORMAT);
            long nowTime = System.currentTimeMillis();
            // Entry opens five minutes (300000 ms) before the start. For a 10:00:00 start,
            // 09:54:59 gets the "not started" toast, while 09:55:00 is no longer below the
            // threshold and enters.
            long startTime = dateParse.parse(bean.starttime).getTime();

            //会议开始前5分钟可以进入
            if (nowTime < (startTime - 5 * 60 * 1000)) {
                CustomToast.showToast(mActivity, "会议还未开始，请稍后尝试");
            } else {
                enterConsultation(getItem(position));
            }
        } catch (Exception e) {
            CustomToast.showToast(mActivity, "会议出现异常");
            e.printStackTrace();
        }
    }

    /**
     * mActivity must implement ConsultationAppointmentView. The progress dialog is dismissed in
     * onSuccess and onFail, and a null result in onSuccess means no meeting was created.
     */
    void enterConsultation(final ConsultationAppointmentBean item) {
        final ConsultationAppointmentView view = (ConsultationAppointmentView) mActivity;
        view.showDialog();
        // Requests the command line for this appointment by its pkAppointment; the outcome comes
        // back only through the two callback methods below.
        CommandLine.consultationLine(item.pkAppointment, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean data) {
                view.disDialog();
                if (data == null) {
                    CustomToast.showToast(mActivity, "会议未能创建");
                }
            }

            @Override
            public void onFail(Error error) {
                view.disDialog();
                Error.handleError(mActivity, error);
            }
        });
    }

    /**
     * Caches a row's TextViews so that recycled rows skip findViewById; one holder is made per
     * inflated row and kept as the row's tag.
     */
    static class ViewHolder {
        TextView cancel;//取消
        TextView tv_serveral;//任务
        TextView expert_time, tv_applicant, content, tv_judger, tv_date, expert_consultation;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A null convertView means there is no row to recycle, so a new row is inflated with a new
        // holder; otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.consultation_appointment_item_layout, null);
            viewHolder.cancel = (TextView) convertView.findViewById(R.id.cancel);
            viewHolder.tv_serveral = (TextView) convertView.findViewById(R.id.tv_serveral);
            viewHolder.expert_time = (TextView) convertView.findViewById(R.id.expert_time);
            viewHolder.tv_applicant = (TextView) convertView.findViewById(R.id.tv_applicant);
            viewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.tv_judger = (TextView) convertView.findViewById(R.id.tv_judger);
            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.expert_consultation = (TextView) convertView.findViewById(R.id.expert_consultation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ConsultationAppointmentBean bean = getItem(position);
        viewHolder.tv_applicant.setText(bean.creatorname);
        viewHolder.tv_date.setText(bean.starttime);//时间
        viewHolder.tv_serveral.setText(bean.vcaseno);
        viewHolder.content.setText(bean.conferencename);
        StringBuilder sb = new StringBuilder();
        // Joins the invited user names with commas: each name is followed by a comma and the last
        // comma is then removed, so [A, B] gives "A,B" and an empty list gives an empty string.
        // When the list is null, the judger text is not set at all.
        if (bean.inviteduserList!=null) {
            for (int i = 0, len = bean.inviteduserList.size(); i < len; i++) {
                String username = bean.inviteduserList.get(i);
                sb.append(username + "");
                sb.append(",");
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
            viewHolder.tv_judger.setText(sb.toString());
        }
        viewHolder.expert_time.setText(getDifference(bean.starttime,bean.endtime));
        // Only the appointment's creator sees the cancel button; visibility is set in both
        // branches because rows are recycled.
        if(userPK.equals(bean.creator)||userPK==bean.creator){
            viewHolder.cancel.setVisibility(View.VISIBLE);
        }else{
            viewHolder.cancel.setVisibility(View.GONE);
        }

        // Clicking cancel does not change the list here. It posts an event carrying the
        // appointment key and the row position to the default EventBus, for whichever subscriber
        // handles cancellation.
        viewHolder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消事件
                CancelConsultationEventBusBean eventBean = new CancelConsultationEventBusBean();
                eventBean.pk = bean.pkAppointment;
                eventBean.position = position;
                EventBus.getDefault().post(eventBean);

            }
        });
        return convertView;
    }

    //将传入的时间字符串转换成星期
    private String getWeek(String time) {

        // A parse failure leaves format empty, so the method then returns an empty string.
        SimpleDateFormat format1 = new SimpleDateFormat(TIME_FORMAT);
        String format = "";
        try {
            Date date1 = format1.parse(time);
            long t = date1.getTime();

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(t);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one gives
            // 0..6, the numbering getWeekByDay expects; a Monday gives 2 - 1 = 1 and 周一.
            int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            format = getWeekByDay(day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 指定targetTime与当前时间相差多久
     */
    public static String getDifference(String targetTime,String endTime) {
        // Parses the start and the end with TIME_FORMAT and compares them with now to pick one of
        // three texts; any exception during this returns an empty string.
        SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
        try {

            long time1 = format.parse(targetTime).getTime();
            long time2 = System.currentTimeMillis();
            long time3 = format.parse(endTime).getTime();

            long diff = time1 - time2;

            // Order of checks: now past the end gives "ended", now strictly between start and end
            // gives "in progress", and anything else, including now exactly at the start, falls to
            // the countdown.
            if(time2>time3){
                return "已结束";
            }else if(time2>time1&&time2<time3){
                return "正在进行中";
            }else{
                // Splits the remaining milliseconds into days, hours, minutes and seconds by
                // division and remainders. 90061000 ms gives 1 day 1 h 1 min 1 s and the text
                // 距离会议还有1天   1:1:1, with no zero padding.
                long day = diff / (1000 * 60 * 60 * 24);
                long hour = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
                long second = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;
                return "距离会议还有" + day + "天   " + hour + ":" + minute + ":" + second;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //输入数字 获取当天是星期几
    public static String getWeekByDay(int day) {
        // 0 maps to Sunday and 1 to 6 map to Monday through Saturday; any other number, including
        // 7, gives 未知.
        String format = "";
        switch (day) {
            case 1:
                format = "周一";
                break;
            case 2:
                format = "周二";
                break;
            case 3:
                format = "周三";
                break;
            case 4:
                format = "周四";
                break;
            case 5:
                format = "周五";
                break;
            case 6:
                format = "周六";
                break;
            case 0:
                format = "周日";
                break;
            default:
                format = "未知";
        }
        return format;
    }

}
