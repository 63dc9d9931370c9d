package com.sylavex.topline.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期格式化。与 DataUtil 同一套工具（继承它的文件夹、时间戳、格式互转等方法），
 * 另加按给定格式输出日期和选择器初始日期。
 */
public class DateUtil extends DataUtil {

    /**
     * 按 format 格式化 date，例如 getTime(date, "yyyy-MM-dd HH:mm") 得到 "2024-05-01 09:30"。
     */
    public static String getTime(Date date, String format) {
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 当前时间按 format 格式化。
     */
    public static String getCurrentTime(String format) {
        return getTime(new Date(), format);
    }

    /**
     * 当前时间，"yyyy-MM-dd HH:mm"。
     */
    public static String getYMDHMToStriping() {
        return getCurrentTime("yyyy-MM-dd HH:mm");
    }

    /**
     * 时间选择器打开时的日期：selected 在 [start, end] 之内时就是 selected，
     * 早于 start 取 start，晚于 end 取 end；为空的边界不限制。
     */
    public static Calendar getSelectTime(Calendar start, Calendar end, Calendar selected) {
        if (selected == null) {
            selected = Calendar.getInstance();
        }
        if (start != null && selected.before(start)) {
            return start;
        }
        if (end != null && selected.after(end)) {
            return end;
        }
        return selected;
    }
}
