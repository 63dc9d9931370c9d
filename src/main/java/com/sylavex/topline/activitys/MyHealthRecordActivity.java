/*
 * Shows a calendar of the days on which health reports were filed. onCreate sets the date format
 * and the end day, loadHealthCalendar fetches the filed dates, and initCalendarView marks them.
 * Every other day from a fixed start up to today is passed to the calendar as disabled.
 * getBetweenDates shares formatter and yjtjlist, so the fetched dates must be normalised into
 * yjtjlist before the range is built.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.MyHealthRecordBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.calendarview.weiget.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MyHealthRecordActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_lastMonth)
    ImageView ivLastMonth;
    @BindView(R.id.iv_nextMonth)
    ImageView ivNextMonth;
    @BindView(R.id.tv_calendar_title)
    TextView tvCalendarTitle;
    @BindView(R.id.calendar)
    CalendarView calendar;

    /**
     * Pattern yyyy.M.d has no zero padding on month or day, so every stored and compared date
     * string uses that form.
     */
    private  SimpleDateFormat formatter ;

    private Unbinder mUnbinder;

    /**
     * Filed dates in formatter form; passed to the calendar as marked dates and left out of the
     * disabled range.
     */
    private List<String> yjtjlist = new ArrayList<>();
    private String curTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_health_record_activity);
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText("健康填报记录");
        tvRight.setText("");

        formatter = new SimpleDateFormat("yyyy.M.d");
        Calendar calendar = Calendar.getInstance();
        // The end day is tomorrow because getBetweenDates stops before its end date, so today
        // stays in the range.
        calendar.add(Calendar.DATE,1);
        Date myDate = calendar.getTime();
        curTime = formatter.format(myDate);

        showDialog();
        loadHealthCalendar();

    }

    void loadHealthCalendar() {
        HashMap<String, String> map = new HashMap<>();

        // Sends an empty parameter map; an empty data list still builds the calendar, with no
        // marked days.
        HttpWorkUtils.getInstance().post(Constants.HEALTH_CALENDAR, map, new BeanCallBack<MyHealthRecordBean>() {

            @Override
            public void onSuccess(MyHealthRecordBean bean) {
                if (bean.getData() != null && bean.getData().size() > 0) {
                    initCalendarView(bean.getData());
                }else{
                    List<String> arrayList = new ArrayList<>();
                    initCalendarView(arrayList);
                }
                dismissDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure the calendar is never initialised.
                dismissDialog();
            }
        }, MyHealthRecordBean.class);
    }

    private void initCalendarView(List<String> data) {
        for (String date : data){
            try {
                // Parsing and then formatting drops any zero padding, so the value matches the
                // strings getBetweenDates builds; values that fail to parse are logged and
                // skipped.
                Date dateParse = formatter.parse(date);
                String format = formatter.format(dateParse);
                yjtjlist.add(format);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        String startTime = "2020.2.1";
        String endTime = curTime;
        List<String> disableExamineList = new ArrayList();
        try {
            disableExamineList.addAll(getBetweenDates(formatter.parse(startTime),formatter.parse(endTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Splitting curTime on the dot gives year, month and day; year and month set the
        // calendar's initial page and the title.
        String[] dvals = endTime.split("\\.");
        int[] ivals = new int[dvals.length];
        for (int i = 0; i < dvals.length; i++) {
            ivals[i] = Integer.parseInt(dvals[i]);
        }

        // Every option is set on the chain before init is called at its end.
        calendar.setStartEndDate(startTime, endTime).setDisableDate(disableExamineList).setMultiDate(yjtjlist).setInitDate(ivals[0] + "." + ivals[1]).init();
        tvCalendarTitle.setText(ivals[0] + "年" + ivals[1] + "月");

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the view fields that ButterKnife.bind set in onCreate.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * 获取两个日期中间的日期
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    private List<String> getBetweenDates(Date startDate, Date endDate) {
        // Always includes the start day, even if it was filed, then adds each later day before
        // endDate that is not in yjtjlist. With start and end four days apart and one filed day
        // between them, the loop visits three days, adds two, and returns three dates.
        List<String> result = new ArrayList<String>();
        Calendar tempStart = Calendar.getInstance();
        tempStart.setTime(startDate);
        tempStart.add(Calendar.DAY_OF_YEAR, 1);

        Calendar tempEnd = Calendar.getInstance();
        tempEnd.setTime(endDate);
        result.add(formatter.format(startDate));
        while (tempStart.before(tempEnd)) {
            if (!yjtjlist.contains(formatter.format(tempStart.getTime()))) {
                result.add(formatter.format(tempStart.getTime()));
            }
            tempStart.add(Calendar.DAY_OF_YEAR, 1);
        }
        return result;
    }

}
