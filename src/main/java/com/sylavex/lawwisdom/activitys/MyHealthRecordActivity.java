/*
 * Shows a calendar of the days on which a health report was submitted. onCreate sets the
 * "yyyy.M.d" formatter and the end date (tomorrow), then loads the dates from the server.
 * initCalendarView normalizes the returned dates into yjtjlist. It then disables every day from
 * 2020.2.1 up to the end date that has no report. Finally it starts the calendar with those lists,
 * opens on the end date's month, and sets the month title.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.MyHealthRecordBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.calendarview.weiget.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyHealthRecordActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.calendar)
    CalendarView calendar;
    @BindView(R.id.iv_lastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.tv_calendar_title)
    TextView tvCalendarTitle;
    @BindView(R.id.iv_nextMonth)
    ImageView ivNextMonth;

    private List<String> yjtjlist = new ArrayList<>();
    private String curTime;
    private SimpleDateFormat formatter;

    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_health_record_activity);
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText("健康填报记录");
        tvRight.setText("");

        // The pattern has no zero padding, so dates look like "2021.3.5". Calendar strings must
        // follow this form for list lookups to match.
        formatter = new SimpleDateFormat("yyyy.M.d");
        Calendar today = Calendar.getInstance();
        // The end date is tomorrow. For example, if today is 2021.3.5, curTime becomes "2021.3.6".
        today.add(Calendar.DATE, 1);
        Date curDate = today.getTime();
        curTime = formatter.format(curDate);

        // The loading dialog is closed in both the success and failure callbacks.
        showDialog();// 加载中
        loadHealthCalendar();
    }

    void loadHealthCalendar(){
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.HEALTH_CALENDAR, map, new BeanCallBack<MyHealthRecordBean>() {
            @Override
            public void onSuccess(MyHealthRecordBean myHealthRecordBean) {
                // When there is no data an empty list is passed, so the calendar is still
                // initialized with every day disabled.
                if (myHealthRecordBean.getData() !=null && myHealthRecordBean.getData().size() > 0) {
                    initCalendarView(myHealthRecordBean.getData());
                } else {// 没有数据
                    List<String> data = new ArrayList<String>();
                    initCalendarView(data);
                }
                dismissDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                dismissDialog();
            }
        }, MyHealthRecordBean.class);
    }

    /**
     * Dates are parsed and formatted again, so "2021.03.05" becomes "2021.3.5" and matches the
     * calendar's strings. A date that cannot be parsed is skipped. yjtjlist must be filled before
     * getBetweenDates, because that method leaves these days enabled.
     */
    private void initCalendarView(List<String> data) {

        for(String ymrStr:data) {
            Date d = null;
            try {
                d = formatter.parse(ymrStr);
                String dayName =  formatter.format(d);
                yjtjlist.add(dayName);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        String today = curTime;
        List<String> disabledDays = new ArrayList<>();
        try {
            // If parsing fails, disabledDays stays empty and no day is disabled.
            disabledDays.addAll(getBetweenDates(formatter.parse("2020.2.1"), formatter.parse(today)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The local int array hides the curTime field. For example, "2021.3.6" gives [2021, 3, 6],
        // the start month "2021.3", and the title "2021年3月".
        String[] curTimeList = today.split("\\.");
        int[] curTime = new int[curTimeList.length];
        for (int i = 0; i < curTimeList.length; i++) {
            curTime[i] = Integer.parseInt(curTimeList[i]);
        }
        // 设置日历起止日期
        calendar.setStartEndDate("2020.2.1", today)
                .setDisableDate(disabledDays)//设置禁用日历日起
                .setMultiDate(yjtjlist)
                .setInitDate(String.valueOf(curTime[0])+ "." + curTime[1])       //初始化一个日期
                .init();
        tvCalendarTitle.setText(String.format("%s年%s月",curTime[0],curTime[1]));
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Releases the ButterKnife bindings, if any were made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    //获取指定日期间隔
    private List<String> getBetweenDates(Date start, Date end) {
        // The start day is always included even if it has a report. The loop then adds each later
        // day before the end date that is not in yjtjlist. For example, from 2020.2.1 to 2020.2.4,
        // with 2020.2.2 reported, the result is [2020.2.1, 2020.2.3]. The end day itself is never
        // added.
        List<String> result = new ArrayList<>();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(start);
        tempStart.add(Calendar.DAY_OF_YEAR, 1);

        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(end);
        result.add(formatter.format(start));
        while (tempStart.before(tempEnd)) {
            if(!yjtjlist.contains(formatter.format(tempStart.getTime()))) {// 已经验证通过的日期没必要在禁用，为了设置标记颜色
                result.add(formatter.format(tempStart.getTime()));
            }
            tempStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }
}
