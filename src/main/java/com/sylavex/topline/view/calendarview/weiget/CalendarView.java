/*
 * Month grid built from TextViews: a weekday header starting on Sunday, then week rows of seven
 * cells. The setter calls only store state (range, disabled and selected date sets, shown month),
 * and nothing appears until init rebuilds the grid from that state. Dates are matched as unpadded
 * year.month.day strings, so set entries must not zero-pad, and a month of 3 must not be written
 * 03.
 */
package com.sylavex.topline.view.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 月历：显示 setInitDate 给出的月份（"y.M"），日期文本都是 "y.M.d"。
 * setMultiDate 的日期标为选中（蓝底白字），setStartEndDate 范围外的日期置灰，
 * setDisableDate 的日期不可点。设置完后调用 init() 显示。
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private String startDate;
    private String endDate;
    private final Set<String> disable = new HashSet<>();
    /**
     * Selected dates in year.month.day form; getMultiDate returns a copy.
     */
    private final Set<String> multi = new HashSet<>();
    private int year;
    private int month;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added to keep month 1-based like the date strings.
        month = now.get(Calendar.MONTH) + 1;
    }

    public CalendarView setStartEndDate(String start, String end) {
        startDate = start;
        endDate = end;
        return this;
    }

    public CalendarView setDisableDate(List<String> dates) {
        disable.clear();
        if (dates != null) disable.addAll(dates);
        return this;
    }

    public CalendarView setMultiDate(List<String> dates) {
        multi.clear();
        if (dates != null) multi.addAll(dates);
        return this;
    }

    public CalendarView setInitDate(String yearMonth) {
        // The year and month are parsed as integers, so a zero-padded month in this "y.M" string
        // still works.
        String[] p = yearMonth.split("\\.");
        year = Integer.parseInt(p[0]);
        month = Integer.parseInt(p[1]);
        return this;
    }

    public List<String> getMultiDate() {
        return new ArrayList<>(multi);
    }

    public void init() {
        removeAllViews();
        LinearLayout header = row();
        for (String w : WEEK) {
            header.addView(cell(w, Color.GRAY, null), cellParams());
        }
        addView(header);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        // Gives the number of blank cells before day 1: DAY_OF_WEEK is 1 for Sunday, so a month
        // starting on Wednesday (4) gets 3 blanks.
        int offset = c.get(Calendar.DAY_OF_WEEK) - 1;
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = row();
        for (int i = 0; i < offset; i++) {
            week.addView(cell("", Color.BLACK, null), cellParams());
        }
        for (int d = 1; d <= days; d++) {
            String date = year + "." + month + "." + d;
            TextView tv;
            // Selected dates get the blue circle even outside the range; the range only decides
            // the text color of the other days.
            if (multi.contains(date)) {
                GradientDrawable bg = new GradientDrawable();
                bg.setShape(GradientDrawable.OVAL);
                bg.setColor(Color.parseColor("#FF1E88E5"));
                tv = cell(String.valueOf(d), Color.WHITE, bg);
            } else {
                tv = cell(String.valueOf(d), inRange(date) ? Color.BLACK : Color.LTGRAY, null);
            }
            // A cell is enabled only if it is in range and not in the disabled set.
            tv.setEnabled(!disable.contains(date) && inRange(date));
            week.addView(tv, cellParams());
            // Each full row of seven is added, and a new row is started.
            if (week.getChildCount() == 7) {
                addView(week);
                week = row();
            }
        }
        // Pads the last partial week with blanks so its cells keep their one-seventh width.
        if (week.getChildCount() > 0) {
            while (week.getChildCount() < 7) {
                week.addView(cell("", Color.BLACK, null), cellParams());
            }
            addView(week);
        }
    }

    private boolean inRange(String date) {
        long v = value(date);
        // A null bound leaves that side open.
        return (startDate == null || v >= value(startDate)) && (endDate == null || v <= value(endDate));
    }

    /** "y.M.d" 转为可比较的数 yyyyMMdd */
    private static long value(String date) {
        String[] p = date.split("\\.");
        // Month and day each take two decimal places: year Y, month 3, day 15 give Y*10000 + 315,
        // so the values compare in date order.
        return Long.parseLong(p[0]) * 10000 + Long.parseLong(p[1]) * 100 + Long.parseLong(p[2]);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private TextView cell(String text, int color, GradientDrawable bg) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(color);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        if (bg != null) tv.setBackground(bg);
        return tv;
    }

    private LayoutParams cellParams() {
        // A width of 0 with weight 1 gives each of the seven cells an equal share of the row.
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }
}
