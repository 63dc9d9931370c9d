/*
 * Binds each health-report entry to a list row: a time label, the date, and a status label whose
 * text and color depend on the status code and the time of day in the entry. Status "1" always
 * shows the success text in the primary text color. Status "0" shows the blue "start filling" text
 * unless the entry's time is 16:00 or later, when it shows the grey "closed for today" text. Taps
 * on the status view go to the adapter's child-click listener.
 */
package com.sylavex.topline.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.HealthReportBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HealthReportAdapter extends BaseQuickAdapter<HealthReportBean.ListData, BaseViewHolder> {

    SimpleDateFormat hms = new SimpleDateFormat("HH:mm:ss");
    /**
     * Today's date is fixed once, when the adapter is built, and is compared with the first ten
     * characters of each entry's datetime.
     */
    private final String curTime = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());


    public HealthReportAdapter(int layoutResId, List<HealthReportBean.ListData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HealthReportBean.ListData item) {
        String exhDatetime = item.getExhDatetime();
        String status = item.getStatus();
        String dateStr = exhDatetime;
        String actStatus = "开始填写";
        int tvStatusColorId = R.color.detail_bule;
        // A datetime in the form "yyyy-MM-dd HH:mm" whose date is today shows only the part after
        // index 10, for example " 09:30" with its leading space; other dates are shown in full.
        if (curTime.equals(dateStr.substring(0, 10))) {
            dateStr = exhDatetime.substring(10);
        }
        if (status.equals("0")){
            try {
                Date deadTime = hms.parse("16:00:00");
                // Index 11 onward is the "HH:mm" part, so "09:30" becomes "09:30:00" and can be
                // parsed with the HH:mm:ss format. This local variable hides the date field of the
                // same name.
                Date curTime = hms.parse(exhDatetime.substring(11)+":00");
                if (!curTime.before(deadTime)){
                    actStatus = "今日填写已结束";
                    tvStatusColorId = R.color.text_grey;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        helper.setText(R.id.tv_time, dateStr)
                .setText(R.id.tv_time2, exhDatetime.substring(0, 10))
                .setText(R.id.tv_status, status.equals("1") ? "填写成功" : actStatus)
                .setTextColor(R.id.tv_status, status.equals("1") ?
                        mContext.getResources().getColor(R.color.primary_text) : mContext.getResources().getColor(tvStatusColorId))
                .addOnClickListener(R.id.tv_status);
    }
}
