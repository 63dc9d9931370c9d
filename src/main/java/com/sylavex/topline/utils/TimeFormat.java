/*
 * Turns a stored millisecond timestamp into a chat-style relative label by comparing its calendar
 * fields with the current time reported by JCoreInterface. Each instance holds a Context for
 * string resources plus the target timestamp. getTime returns a short label, and getDetailTime
 * returns the same kind of label with hour and minute attached. Both format the two instants
 * through the static format helper with the pattern resource jmui_time_format_accuracy, then cut
 * the fields out of fixed character positions. That pattern must therefore put a four-digit year
 * at 0-3, month at 5-6, day at 8-9, hour at 11-12 and minute at 14-15, each two digits wide.
 */
package com.sylavex.topline.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.sylavex.topline.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

/**
 * 自定义时间显示格式类
 */
public class TimeFormat {

    /**
     * Used only to load the time pattern and the weekday names from resources.
     */
    private Context mContext;
    /**
     * Target instant in milliseconds since the epoch, assigned only in the constructor.
     */
    private long mTimeStamp;

    /**
     * Stores both values without checks. All work happens in getTime or getDetailTime, which read
     * the current time on every call, so the same instance can give different labels as time
     * passes.
     */
    public TimeFormat(Context context, long timeStamp) {
        this.mContext = context;
        this.mTimeStamp = timeStamp;
    }

    /**
     * Picks the first matching rule by calendar fields, not by elapsed time. The same day gives
     * hour:minute, and one or two days earlier in the same month give "昨天" or "前天". Three to seven
     * days earlier give the weekday name. Anything else gives month-day, or year-month-day across
     * years.
     */
    public String getTime() {
        String targetString = "";        // 目标日期时间的格式化后的返回值
        /* 将 Long timeStamp 格式化成 String 表现形式 */
        Date date = new Date(mTimeStamp);
        // If the resource pattern ever yields a shorter or differently laid out string, the
        // substring and parseInt calls below throw StringIndexOutOfBoundsException or
        // NumberFormatException.
        String dateStringFormatCom = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        // 获取消息发送时间对应的年月日时分
        String targetTimeYear = dateStringFormatCom.substring(0, 4);
        String sTargetTimeYear = String.valueOf(targetTimeYear);
        // Month and day are parsed to int, so leading zeros drop: "04" becomes 4 and later prints
        // as "4". The year stays a string and is compared with equals.
        int sTargetTimeMonth = Integer.parseInt(dateStringFormatCom.substring(5, 7));
        int sTargetTimeDay = Integer.parseInt(dateStringFormatCom.substring(8, 10));
        String sTargetTimeHour = dateStringFormatCom.substring(11, 13);
        String sTargetTimeMinute = dateStringFormatCom.substring(14, 16);
        // 将 JCore 上报时间（秒）转换成毫秒值
        long now = JCoreInterface.getReportTime() * 1000;
        /* 将 Long nowTimeStamp 格式化成 String 表现形式 */
        Date nowDate = new Date(now);
        // Now is formatted with the same pattern and default time zone, so both sides are split
        // into identical field layouts.
        String nowDateString = format(nowDate, mContext.getString(R.string.jmui_time_format_accuracy));
        // 获取当前时间对应的年月日时分
        String nowTimeYear = nowDateString.substring(0, 4);
        String sNowTimeYear = String.valueOf(nowTimeYear);
        int sNowTimeMonth = Integer.parseInt(nowDateString.substring(5, 7));
        int sNowTimeDay = Integer.parseInt(nowDateString.substring(8, 10));
        String sNowTimeHour = nowDateString.substring(11, 13);
        String sNowTimeMinute = nowDateString.substring(14, 16);
        // 与当前时间的差值换算（毫秒 → 天、时、分、秒）
        long days = (now - mTimeStamp) / 86400000;
        long hours = (now - mTimeStamp) / 3600000;
        long minutes = (now - mTimeStamp) / 60000;
        long seconds = (now - mTimeStamp) / 1000;

        /* 两日期在一年内 */
        if (sTargetTimeYear.equals(sNowTimeYear)) {

            /* 两日期在一个月内 */
            if (sTargetTimeMonth == sNowTimeMonth) {

                /* 两日期相等 */
                if (sTargetTimeDay == sNowTimeDay) {

                    // 同一天显示"时:分"
                    targetString = sTargetTimeHour + ":" + sTargetTimeMinute;
                }

                /* 两日期的天数相差1 */
                else if (sNowTimeDay - sTargetTimeDay == 1) {
                    // Same-month difference of one, e.g. today is day 15 and the target is day 14.
                    // A difference across a month boundary is decided in the previous-month branch
                    // instead.
                    targetString = "昨天";
                }

                /* 两日期的天数相差2 */
                else if (sNowTimeDay - sTargetTimeDay == 2) {
                    // Same-month difference of two, e.g. today is day 10 and the target is day 8.
                    targetString = "前天";
                }

                /* 两日期的天数相差大于2，小于8 */
                else if (sNowTimeDay - sTargetTimeDay > 2 && sNowTimeDay - sTargetTimeDay < 8) {
                    // 获取目标时间是周几，Date.getDay() 中周日为 0
                    switch (date.getDay()) {
                        // Differences of 3 to 7 show the target's weekday. getDay() returns 0 for
                        // Sunday, which falls through to default.
                        case 1:
                            targetString = mContext.getString(R.string.jmui_monday);
                            break;
                        case 2:
                            targetString = mContext.getString(R.string.jmui_tuesday);
                            break;
                        case 3:
                            targetString = mContext.getString(R.string.jmui_wednesday);
                            break;
                        case 4:
                            targetString = mContext.getString(R.string.jmui_thursday);
                            break;
                        case 5:
                            targetString = mContext.getString(R.string.jmui_friday);
                            break;
                        case 6:
                            targetString = mContext.getString(R.string.jmui_saturday);
                            break;
                        default:
                            targetString = mContext.getString(R.string.jmui_sunday);
                    }
                }//一周内分支结束

                /* 其他情况显示"月-日" */
                else {
                    // Reached for gaps of 8 or more days, and when the target day is later than
                    // today in the same month (a negative difference). The ints print unpadded, so
                    // month 4 day 7 gives "4-7".
                    targetString = sTargetTimeMonth + "-" + sTargetTimeDay;
                }

            }//同月分支结束

            /* 两日期不在一个月内 */
            else if (sNowTimeMonth - sTargetTimeMonth == 1) {
                // Only a one-month gap reaches here. The cases recognise the last one or two days
                // of the target month followed by day 1 or 2 of the current month.
                switch (sTargetTimeMonth) {
                    /* 大月 */
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        // For 31-day months, day 30 against day 1 and day 31 against day 2 are two
                        // days apart, and day 31 against day 1 is one day apart.
                        if ((sNowTimeDay == 1 && sTargetTimeDay == 30) || (sNowTimeDay == 2 && sTargetTimeDay == 31)) {
                            targetString = "前天";
                        }else if (sNowTimeDay == 1 && sTargetTimeDay == 31) {
                            targetString = "昨天";
                        }else {
                            // Any other day of the previous month falls back to month-day.
                            targetString = sTargetTimeMonth + "-" + sTargetTimeDay;
                        }
                        break;
                    /* 小月 */
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        // For 30-day months the same rule shifts back by one day: day 29 or 30
                        // against day 1 or 2.
                        if ((sNowTimeDay == 1 && sTargetTimeDay == 29) || (sNowTimeDay == 2 && sTargetTimeDay == 30)) {
                            targetString = "前天";
                        }else if (sNowTimeDay == 1 && sTargetTimeDay == 30) {
                            targetString = "昨天";
                        }else {
                            targetString = sTargetTimeMonth + "-" + sTargetTimeDay;
                        }
                        break;
                    /* 2 月 */
                    case 2:
                        // February is taken as 28 days long. Day 27 against day 1, and day 28
                        // against day 2, give "前天"; day 28 against day 1 gives "昨天".
                        if ((sNowTimeDay == 1 && sTargetTimeDay == 27) || (sNowTimeDay == 2 && sTargetTimeDay == 28)) {
                            targetString = "前天";
                        }else if (sNowTimeDay == 1 && sTargetTimeDay == 28) {
                            targetString = "昨天";
                        }else {
                            targetString = sTargetTimeMonth + "-" + sTargetTimeDay;
                        }
                        break;
                }// switch 分支结束
            }// 不同月分支结束
            else {
                // A gap of two or more months in the same year, or a target month later than now,
                // shows month-day.
                targetString = sTargetTimeMonth + "-" + sTargetTimeDay;
            }
        }// 同年分支结束

        /* 两日期不在一年内 */
        else {

            // 获取目标时间的字符串表现形式，例如 2017-4-7
            targetString = sTargetTimeYear + "-" + sTargetTimeMonth + "-" + sTargetTimeDay;
        }//其他分支结束

        // Never null. Each branch assigns a label for months 1 to 12, and the switch cases cover
        // all twelve.
        return targetString;
    }
    /**
     * Same rule order and boundaries as getTime, but each relative label gets a space and the
     * target's hour:minute, and the fallbacks include the time as well. For example, target day 14
     * at 20:18 with today as day 15 gives "昨天 20:18".
     */
    public String getDetailTime() {
        String targetString = "";        // 目标日期时间的格式化后的返回值
        String targetTimeS = "";         // 格式化后目标日期时间的字符串表现形式，例如 4-7 20:18
        /* 将 Long timeStamp 格式化成 String 表现形式 */
        Date date = new Date(mTimeStamp);
        String dateStringFormatCom = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        // 获取消息发送时间对应的年月日时分
        String targetTimeYear = dateStringFormatCom.substring(0, 4);
        String sTargetTimeYear = String.valueOf(targetTimeYear);
        int sTargetTimeMonth = Integer.parseInt(dateStringFormatCom.substring(5, 7));
        int sTargetTimeDay = Integer.parseInt(dateStringFormatCom.substring(8, 10));
        String sTargetTimeHour = dateStringFormatCom.substring(11, 13);
        String sTargetTimeMinute = dateStringFormatCom.substring(14, 16);
        // 将 JCore 上报时间（秒）转换成毫秒值
        long now = JCoreInterface.getReportTime() * 1000;
        /* 将 Long nowTimeStamp 格式化成 String 表现形式 */
        Date nowDate = new Date(now);
        // As in getTime, now comes from the reported time in seconds scaled to milliseconds, so it
        // moves in whole-second steps.
        String nowDateString = format(nowDate, mContext.getString(R.string.jmui_time_format_accuracy));
        // 获取当前时间对应的年月日时分
        String nowTimeYear = nowDateString.substring(0, 4);
        String sNowTimeYear = String.valueOf(nowTimeYear);
        int sNowTimeMonth = Integer.parseInt(nowDateString.substring(5, 7));
        int sNowTimeDay = Integer.parseInt(nowDateString.substring(8, 10));
        String sNowTimeHour = nowDateString.substring(11, 13);
        String sNowTimeMinute = nowDateString.substring(14, 16);
        // 与当前时间的差值换算（毫秒 → 天、时、分、秒）
        long days = (now - mTimeStamp) / 86400000;
        long hours = (now - mTimeStamp) / 3600000;
        long minutes = (now - mTimeStamp) / 60000;
        long seconds = (now - mTimeStamp) / 1000;

         /* 两日期在一年内 */
        if (sTargetTimeYear.equals(sNowTimeYear)) {

            /* 两日期在一个月内 */
            if (sTargetTimeMonth == sNowTimeMonth) {

                /* 两日期相等 */
                if (sTargetTimeDay == sNowTimeDay) {

                    // 同一天显示"时:分"
                    targetString = sTargetTimeHour + ":" + sTargetTimeMinute;
                }

                /* 两日期的天数相差1 */
                else if (sNowTimeDay - sTargetTimeDay == 1) {
                    // One day earlier in the same month; the hour and minute here come from the
                    // target, not from now.
                    targetString = "昨天" + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                }

                /* 两日期的天数相差2 */
                else if (sNowTimeDay - sTargetTimeDay == 2) {
                    targetString = "前天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                }

                /* 两日期的天数相差大于2，小于8 */
                else if (sNowTimeDay - sTargetTimeDay > 2 && sNowTimeDay - sTargetTimeDay < 8) {
                    // 获取目标时间是一周内的周几
                    int dayForWeek = 0;
                    // Sunday is remapped from 0 to 7 so that case 7 handles it. default repeats
                    // the Sunday label for any value outside 1 to 7.
                    if(date.getDay() == 0){
                        dayForWeek = 7;//周日
                    }else {
                        dayForWeek = date.getDay();
                    }
                    // Date.getDay() 中周日为 0，这里将周日转换为 7
                    switch (dayForWeek) {
                        case 1:
                            targetString = mContext.getString(R.string.jmui_monday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        case 2:
                            targetString = mContext.getString(R.string.jmui_tuesday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        case 3:
                            targetString = mContext.getString(R.string.jmui_wednesday) + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        case 4:
                            targetString = mContext.getString(R.string.jmui_thursday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        case 5:
                            targetString = mContext.getString(R.string.jmui_friday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        case 6:
                            targetString = mContext.getString(R.string.jmui_saturday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        case 7:
                            targetString = mContext.getString(R.string.jmui_sunday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            break;
                        default:
                            targetString = mContext.getString(R.string.jmui_sunday)  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                    }
                }//一周内分支结束


                /* 其他情况显示"月-日 时:分" */
                else {
                    // 获取目标时间的字符串表现形式，例如 4-7 20:18
                    targetTimeS = sTargetTimeMonth + "-" + sTargetTimeDay + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                    // Gaps of 8 or more days, or a target day later than today, show month-day
                    // plus time, e.g. "4-7 20:18".
                    targetString = targetTimeS;
                }

            }//同月分支结束


             /* 两日期不在一个月内 */
            else if (sNowTimeMonth - sTargetTimeMonth == 1) {
                switch (sTargetTimeMonth) {
                    /* 大月 */
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        // Same 31-day month-end rule as getTime, with the hour and minute appended
                        // to the label.
                        if ((sNowTimeDay == 1 && sTargetTimeDay == 30) || (sNowTimeDay == 2 && sTargetTimeDay == 31)) {
                            targetString = "前天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                        }else if (sNowTimeDay == 1 && sTargetTimeDay == 31) {
                            targetString = "昨天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                        }else {
                            // 获取目标时间的字符串表现形式，例如 4-7 20:18
                            targetTimeS = sTargetTimeMonth + "-" + sTargetTimeDay + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            // A day of the previous month outside its last one or two days gets
                            // month-day plus hour:minute.
                            targetString = targetTimeS;
                        }

                        break;
                    /* 小月 */
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        // Same 30-day month-end rule as getTime, with the time appended.
                        if ((sNowTimeDay == 1 && sTargetTimeDay == 29) || (sNowTimeDay == 2 && sTargetTimeDay == 30)) {
                            targetString = "前天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                        }else if (sNowTimeDay == 1 && sTargetTimeDay == 30) {
                            targetString = "昨天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                        }else {
                            // 获取目标时间的字符串表现形式，例如 4-7 20:18
                            targetTimeS = sTargetTimeMonth + "-" + sTargetTimeDay + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            targetString = targetTimeS;
                        }
                        break;
                    /* 2 月 */
                    case 2:
                        // As in getTime, February is assumed to end on day 28; the label here also
                        // carries the hour and minute.
                        if ((sNowTimeDay == 1 && sTargetTimeDay == 27) || (sNowTimeDay == 2 && sTargetTimeDay == 28)) {
                            targetString = "前天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                        }else if (sNowTimeDay == 1 && sTargetTimeDay == 28) {
                            targetString = "昨天"  + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                        }else {
                            // 获取目标时间的字符串表现形式，例如 4-7 20:18
                            targetTimeS = sTargetTimeMonth + "-" + sTargetTimeDay + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
                            targetString = targetTimeS;
                        }
                        break;
                }// switch 分支结束
            }// 不同月分支结束
            else {
                // More than one month apart in the same year, or a target month ahead of now,
                // gives month-day plus time.
                targetString = sTargetTimeMonth + "-" + sTargetTimeDay + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
            }
        }// 同年分支结束

        /* 两日期不在一年内 */
        else {

            // 获取目标时间的字符串表现形式，例如 2017-4-7 20:18
            String tgTimeS = sTargetTimeYear + "-" + sTargetTimeMonth + "-" + sTargetTimeDay + " " + sTargetTimeHour + ":" + sTargetTimeMinute;
            // The year keeps its four formatted characters, while month and day print as unpadded
            // ints.
            targetString = tgTimeS;
        }//其他分支结束

        return targetString;
    }
    /**
     * 按指定格式将日期格式化成 String 表现形式
     */
    public static String format(Date date, String format) {
        // Builds a new SimpleDateFormat on each call with the default locale and time zone, so
        // callers on different threads share no formatter. An invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


}
