/*
 * Static helpers that turn date strings and year-month-day numbers into Date values, count whole
 * days between dates, and pick a bank base rate for a date by scanning BankBaseInterest.rateTime.
 */
package com.sylavex.topline.mvp.utilFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class LoanUtil {
    /**
     * 将时间字符串解析为日期
     */
    public static Date dateToStamp(String s) throws ParseException {
        //设置时间模版
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parse = simpleDateFormat.parse(s);
        String res = String.valueOf(parse.getTime());
        return parse;
    }

    /**
     * M is shifted by one and month and day are zero-padded. For example, Y=2020, M=0, D=5 yields
     * "2020-01-05 00:00:00".
     */
    public static Date YMDToStamp(int Y , int M , int D)throws ParseException{
        return dateToStamp(Y+"-"+((M+1)<10 ? "0"+(M+1) : (M+1))+"-"+(D<10 ?"0"+D : D)+" "+ "00:00:00");
    }
    public static int differentDaysByMillisecond(Date date1,Date date2)
    {
        // Counts local clock time, so a daylight-saving change does not cut a day; integer
        // division truncates the rest.
        TimeZone tz = TimeZone.getDefault();
        long local1 = date1.getTime() + tz.getOffset(date1.getTime());
        long local2 = date2.getTime() + tz.getOffset(date2.getTime());
        int days = (int) ((local2 - local1) / (1000*3600*24));
        return days;
    }
    /**
     * Walks the rate table from its last row backward and stops at the first row whose start date
     * is not after date. If no row qualifies, the value from row 0 is returned. loanTimeType
     * selects the column.
     */
    public static float getInterestRateForData(int loanTimeType,Date date) throws ParseException {
        float rate = 0;
        long date_Long = date.getTime();
        for(int i = BankBaseInterest.rateTime.length-1;i>=0;i--){
            rate = BankBaseInterest.interestValue[i][loanTimeType];
            long time = ymdToData(BankBaseInterest.rateTime[i]).getTime();
            if(date_Long>=time){
                break;
            }
        }
        return rate;
    }

    /**
     * Expects year, month and day separated by dots, and appends midnight before parsing.
     */
    public static Date ymdToData(String inYMD)throws ParseException{
        return new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse(inYMD + " "+ "00:00:00");
    }
}
