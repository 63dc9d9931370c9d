/*
 * Formats the current time, or given epoch milliseconds, into fixed date patterns, and converts a
 * date string from one pattern to another. Three helpers format the device clock.
 * getSimpleDateToStriping instead uses getNetTime, which reads the Date header of a remote web
 * server's response and falls back to the local clock on any failure. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.sylavex.topline.utils;

import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DataUtil {

    public static final String getSimpleDateToFolder() {
        SimpleDateFormat simpledateformat = null;
        Date nowDate = new Date();
        // The trailing slash lets the result be appended directly as a three-level year/month/day
        // folder path.
        simpledateformat = new SimpleDateFormat("yyyy/MM/dd/");
        String date = simpledateformat.format(Calendar.getInstance().getTime());
        return date;
    }

    public static final String getSimpleDateToStriping() {
        SimpleDateFormat    simpledateformat=null;
        Date nowDate = null;
        nowDate=getNetTime();

        simpledateformat=new SimpleDateFormat("yyyy-MM-dd");
        String date=simpledateformat.format(nowDate);
        return date;
    }

    public static final String getSimpleDateToFile() {
        SimpleDateFormat    simpledateformat=null;
        Date nowDate = new Date();
        // HH counts hours 00-23, so the midnight hour prints as 00.
        simpledateformat=new SimpleDateFormat("yyyyMMdd_HHmmss");
        String date=simpledateformat.format(Calendar.getInstance().getTime());
        // The result is doc_ followed by eight date digits, an underscore and six time digits.
        date = "doc_" + date;
        return date;
    }
    public static final String getSimpleDateToDayTime() {
        SimpleDateFormat    simpledateformat=null;
        Date nowDate = new Date();
        simpledateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date=simpledateformat.format(Calendar.getInstance().getTime());
        return date;
    }
    public static Date getNetTime() {
        URL url=null;//取得资源对象
        try {
            url = new URL("http://www.ntsc.ac.cn");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            URLConnection uc=url.openConnection();//生成连接对象
            // Five-second read and connect limits bound how long the caller waits; a timeout lands
            // in the catch below and returns local time.
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); //发出连接
            // Reads the response's Date header as epoch milliseconds.
            long ld=uc.getDate(); //取得网站日期时间（时间戳）
            Date date=new Date(ld); //转换为标准时间对象
            return date;//返回日期时间对象

        } catch (Exception e) {
            // Any failure, including no network, falls back to the device clock, so callers still
            // get a date.
            return new Date();
        }
    }
    /**
     * Output uses the device's default time zone, and a null lg throws NullPointerException when
     * it is unboxed.
     */
    public static final String getLongToForStr(Long lg) {

        Date nowDate=new Date(lg);

        SimpleDateFormat simpledateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpledateformat.format(nowDate);

    }
    public static final String getLongToStr(Long lg) {

        Date nowDate=new Date(lg);

        SimpleDateFormat simpledateformat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpledateformat.format(nowDate);

    }
    public static final String getLongToForStrDAY(Long lg) {

        Date nowDate=new Date(lg);

        SimpleDateFormat simpledateformat=new SimpleDateFormat("yyyy-MM-dd");
        return simpledateformat.format(nowDate);

    }

    public static final String getFormDate(Date date) {

        SimpleDateFormat simpledateformat=new SimpleDateFormat("MM.dd");
        return simpledateformat.format(date);

    }
    /**
     * Parses date with pattern s1 and reformats it with s2; for example, s1 yyyy-MM-dd and s2
     * MM.dd reduce a full date to month.day. Unparseable input is logged and yields an empty
     * string.
     */
    public static final String dateStrToStr(String s1, String s2, String date) {
        SimpleDateFormat sdf1 = new SimpleDateFormat(s1);
        SimpleDateFormat sdf2 = new SimpleDateFormat(s2);
        Date d = null;
        try {
            d = sdf1.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d != null ? sdf2.format(d) : "";
    }
}
