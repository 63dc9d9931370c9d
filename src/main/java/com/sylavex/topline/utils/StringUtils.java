/*
 * Text conversions for display: byte counts, durations, dates and coordinates, plus
 * date-difference arithmetic. differenceTime relies on the private parse, which tries fixed
 * patterns chosen by the text's length. longTime2Day turns such a millisecond difference into
 * whole days.
 */
package com.sylavex.topline.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文本转换：文件大小、时长、日期、坐标。
 */
public class StringUtils {

    /**
     * 文件大小，例如 512 为 "512B"，3048 为 "2.98KB"，1048576 为 "1.00MB"。
     */
    public static String FormetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Thresholds are powers of 1024, and each step divides by its unit as a double so
        // DecimalFormat keeps two decimals; e.g. 1610612736 gives 1.5 and shows "1.50GB".
        if (size < 1024) return size + "B";
        if (size < 1048576) return df.format(size / 1024.0) + "KB";
        if (size < 1073741824) return df.format(size / 1048576.0) + "MB";
        return df.format(size / 1073741824.0) + "GB";
    }

    /**
     * 秒数转时长，例如 65 为 "01:05"，3725 为 "01:02:05"。
     */
    public static String second2String(int seconds) {
        // Trace for 3725: h = 1, m = 3725 % 3600 / 60 = 125 / 60 = 2, s = 3725 % 60 = 5. The hour
        // field appears only once at least one full hour has passed.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }

    /**
     * 毫秒时间转 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * 坐标文本转数字，不是数字时为 0。
     */
    public static double convertDouble(String value) {
        try {
            // A null value throws on trim and lands in the same catch, so it yields 0 just like
            // non-numeric text.
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * end 减 start 的毫秒数（日期文本可为 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd" 或 "yyyyMMdd"），
     * 解析不了为 0。
     */
    public static long differenceTime(String start, String end) {
        Date s = parse(start), e = parse(end);
        // Negative when end is earlier than start; an unparseable date on either side gives 0,
        // which cannot be told apart from two equal times.
        return s == null || e == null ? 0 : e.getTime() - s.getTime();
    }

    /**
     * 毫秒数折合的整天数。
     */
    public static int longTime2Day(long time) {
        // Integer division truncates toward zero, so 47 hours give 1 day and minus 47 hours give
        // -1.
        return (int) (time / (24L * 60 * 60 * 1000));
    }

    private static Date parse(String text) {
        if (text == null) return null;
        text = text.trim();
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyyMMdd"};
        for (String f : formats) {
            // Only a pattern whose length equals the trimmed text is tried, so an 8-character text
            // goes to "yyyyMMdd" and a 10-character text to "yyyy-MM-dd".
            if (text.length() != f.length()) continue;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f);
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them into the next year; a failure moves on to the next pattern and finally to
                // null.
                sdf.setLenient(false);
                return sdf.parse(text);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
