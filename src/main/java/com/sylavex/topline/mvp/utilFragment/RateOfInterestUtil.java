/*
 * Computes loan interest between two dates from a static table of dated benchmark rates, and
 * builds text lines that show how the figure was reached. calculateMoney looks up a table entry
 * for a date by finding the first entry dated later than that date and then using the entry just
 * before it. It multiplies the amount by rate/360, by multipleRate and by a day count. For types
 * spanning years, it splits the span into parts: the start's partial year uses the entry found for
 * startTime, each whole middle year (through addConut) uses the entry for its Jan 1, and the end's
 * partial year uses the entry for endTime. Each part is recorded in calculation_info and integers.
 * oneCompelt, getallCalculation and getToa read state that calculateMoney leaves, so
 * calculateMoney must run first.
 */
package com.sylavex.topline.mvp.utilFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/*
 *   description：利息计算
 */
public class RateOfInterestUtil {


    /**
     *  需要借款的日期
     */
    private Date startTime;
    /**
     *  结束的日期
     */
    private Date endTime;

    /**
     * Principal; each part below is money × (rate / 360 × multipleRate) × days.
     */
    private double money;//借款金额

    /**
     * Filled in the order the parts are computed: first partial year, then middle years, then last
     * partial year. getToa sums it; it is recreated on every calculateMoney call.
     */
    private List<Double> integers;//保存每一个阶段的利息金额 用于计算合计

    /**
     * Set only by the single-rate cases of calculateMoney and read by oneCompelt; addConut's local
     * variable of the same name does not touch it.
     */
    private double countMoney;//最终的计算结果

    /**
     * One of the RateType constants; it picks both the rate column and whether the span is split
     * by calendar year.
     */
    private int rateType;//利率类型 默认是6个月

    private int multipleRate;//倍数

    /**
     * Static, so it is built once when the class loads and shared by every instance.
     */
    private static List<RateParameter> list_parameter= RateParameter.initBigDecimalData();  //获取全部的利率 表

    /**
     * Position of the table entry used by a single-rate calculation; it stays 0 until
     * calculateMoney sets it.
     */
    private int index=0;

   /**
    * One Calculation per priced part, in the same order as integers, for on-screen display.
    */
   private List<Calculation> calculation_info;



    /**
     *    构造函数
     * @param startTime 开始的日期
     * @param endTime  结束的日期
     * @param multipleRate   倍数
     * @param rateType  利率类型
     * @param money  金额
     */
    public RateOfInterestUtil(Date startTime,Date endTime,int multipleRate,int rateType,double money){
        // The Date objects are kept as given, so a caller changing them afterwards changes later
        // results.
        this.endTime=endTime;
        this.multipleRate=multipleRate;
        this.rateType=rateType;
        this.startTime=startTime;
        this.money =money;
    }


    /**
     *  构造函数
     */
    public RateOfInterestUtil(){

    }

    /**
     *   计算公式
     */
    public List<String> oneCompelt(){
        // The rate is a fraction, so it is scaled by 100 and shown with two decimals, e.g. a
        // stored 0.0435 shows as 4.35%.
        DecimalFormat df = new DecimalFormat("0.00");
        // Only WITHIN_JUNE reads its own column; every other type shows the JuneToOneYear column
        // of the entry at index.
        BigDecimal rate = rateType==RateType.WITHIN_JUNE?new BigDecimal(list_parameter.get(index).getWithinJune())
                :new BigDecimal(list_parameter.get(index).getJuneToOneYear());
        List<String>  list_oneComput=new ArrayList<>();
        BigDecimal b = new BigDecimal("100");
        double doubleValue = rate.multiply(b).doubleValue();
        list_oneComput.add("银行基准利率:"+df.format(doubleValue)+"%");
        // The day count is recomputed from the fields rather than cached, so it matches the days
        // used by calculateMoney only if the dates have not changed.
        list_oneComput.add("计息天数(天):" + getDays(startTime, endTime));
        // money appears in Double's own text form, e.g. 10000.0, while the result uses two
        // decimals.
        list_oneComput.add("借贷利息(元)："+money+"X("+df.format(doubleValue)+"%/360)X"+getDays(startTime,endTime)+"X"+multipleRate+"="+df.format(countMoney));
      return  list_oneComput;
    }


    /**
     *   计算利息 方法
     */
    public double calculateMoney() {
        // Both lists are replaced on each call so results from an earlier call do not pile up.
        calculation_info=new ArrayList<>();   //存放计算过程的公式 界面展示

        integers=new ArrayList<>();

        // If no entry is dated after the date, the search leaves 35 and the rate comes from entry
        // 34.
        int indexStart = 35;  //未找到时取最大的一个值
        int indexEnd=35;  //最大的一个值 //到今日
        double count = 0;

        for (int i = 0; i < list_parameter.size(); i++) {   //获取到开始时间所在利率的阶段
           // The comparison is strict, so an entry dated exactly at startTime is the one taken as
           // index−1.
           if (list_parameter.get(i).getCalculateTiem().getTime() > startTime.getTime()) {  //计算左边端点区间
                indexStart = i;
               break;
            }
        }

        for (int i = 0; i < list_parameter.size(); i++) {  //获取终点时间所在利率的阶段
            // Same lookup for endTime; only the multi-year branches use indexEnd.
            if (list_parameter.get(i).getCalculateTiem().getTime() > endTime.getTime()) {
                indexEnd = i;
                break;
            }
        }
        // An unmatched rateType falls through every case and returns 0.
        switch (rateType) {   //利率类型
            case RateType.WITHIN_JUNE:  //半年内
                // A rate of 0.0435, money 10000, multipleRate 1 and 90 days gives 10000 ×
                // 0.0435/360 × 90 = 108.75.
                count = money * (list_parameter.get(indexStart - 1).getWithinJune() / 360 * multipleRate) * getDays(startTime, endTime);
                // oneCompelt reads index and countMoney, and only this branch and the single-year
                // JUNE_TO_ONE_YEAR branch set them, so calculateMoney must run first.
                index=indexStart-1;
                countMoney=count;

                break;

            case RateType.JUNE_TO_ONE_YEAR: //半年到一年
                // Date.getYear is the year minus 1900; only equality matters here.
                if(startTime.getYear()==endTime.getYear()){  //判断是否是一年的数据
                    count = money * (list_parameter.get(indexStart - 1).getJuneToOneYear() / 360 * multipleRate) * getDays(startTime, endTime);
                    index=indexStart-1;
                    countMoney=count;
                }else {
                    //多个年份计算方法：开始年份的部分加上结束年份的部分
                    count=money * (list_parameter.get(indexStart-1).getJuneToOneYear()/360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                    // Records the first part's date range, percent rate, inclusive day count and
                    // formula text with the result to two decimals.
                    calculation_info.add(getOneCal(formatDate(startTime)+"-"+formatDate(getYearEndData(startTime)),
                            getStringNum(list_parameter.get(indexStart-1).getJuneToOneYear()),(""+(getDays(startTime, getYearEndData(startTime)) + 1)),
                            (money +"X("+getStringNum(list_parameter.get(indexStart-1).getJuneToOneYear())+"/360)X"+ (getDays(startTime, getYearEndData(startTime)) + 1)+"X"+multipleRate+"="+getStringNumR(count))));
                    // integers receives each part on its own, not the running total, so getToa can
                    // list the parts.
                    integers.add(count);
                    // The end part counts from midnight Jan 1 up to endTime, excluding the end
                    // day; its rate is the entry found for endTime.
                    count=count+money * (list_parameter.get(indexEnd-1).getJuneToOneYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                    calculation_info.add(getOneCal(formatDate(getYearStartData(endTime))+"-"+formatDate(endTime),
                            getStringNum(list_parameter.get(indexEnd-1).getJuneToOneYear()),(""+getDays(getYearStartData(endTime), endTime)),
                            (money +"X("+getStringNum(list_parameter.get(indexEnd-1).getJuneToOneYear())+"/360)X"+ getDays(getYearStartData(endTime), endTime)+"X"+multipleRate+"="+getStringNumR(money * (list_parameter.get(indexEnd-1).getJuneToOneYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                    integers.add(money * (list_parameter.get(indexEnd-1).getJuneToOneYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime));

                }

                break;

            case RateType.ONE_YEAR_TO_THERR_YEARS:  //一年到三年的数据
                // Start Nov 1 2015 to Mar 1 2017: first part 61 days (Nov 1–Dec 31 inclusive),
                // 2016 adds 366 days in addConut, last part 59 days, giving 486 days in total, the
                // same as getDays over the whole span.
                count=money * (list_parameter.get(indexStart-1).getOneYearToThreeYear()/360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                calculation_info.add(getOneCal(formatDate(startTime)+"-"+formatDate(getYearEndData(startTime)),
                        getStringNum(list_parameter.get(indexStart-1).getOneYearToThreeYear()),(""+(getDays(startTime, getYearEndData(startTime)) + 1)),
                        (money +"X("+getStringNum(list_parameter.get(indexStart-1).getOneYearToThreeYear())+"/360)X"+ (getDays(startTime, getYearEndData(startTime)) + 1)+"X"+multipleRate+"="+getStringNumR(count))));
                integers.add(count);
                // getYears counts calendar-year changes, so 2015→2017 runs only for i=1, which is
                // 2016.
                for(int i=1;i<getYears(startTime,endTime);i++){
                    // The Jan 1 date is built as text and parsed back through getDate; addConut
                    // appends its own entries to both lists.
                    count=count+addConut(getDate((startTime.getYear()+1900+i)+"-01-01"),this.money);
                }
                count=count+money * (list_parameter.get(indexEnd-1).getOneYearToThreeYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                calculation_info.add(getOneCal(formatDate(getYearStartData(endTime))+"-"+formatDate(endTime),
                        getStringNum(list_parameter.get(indexEnd-1).getOneYearToThreeYear()),(""+getDays(getYearStartData(endTime), endTime)),
                        (money +"X("+getStringNum(list_parameter.get(indexEnd-1).getOneYearToThreeYear())+"/360)X"+ getDays(getYearStartData(endTime), endTime)+"X"+multipleRate+"="+getStringNumR(money * (list_parameter.get(indexEnd-1).getOneYearToThreeYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                // Recomputed rather than stored, so the displayed figure and the added figure come
                // from the same expression.
                integers.add(money * (list_parameter.get(indexEnd-1).getOneYearToThreeYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                break;

            case RateType.THERR_YEARS_TO_FIVE_YESRS://三年到五年的数据
                // Same three-part split as the one-to-three-year case, reading the
                // three-to-five-year column.
                count=money * (list_parameter.get(indexStart-1).getThreeYearToFiveYear()/360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                calculation_info.add(getOneCal(formatDate(startTime)+"-"+formatDate(getYearEndData(startTime)),
                        getStringNum(list_parameter.get(indexStart-1).getThreeYearToFiveYear()),(""+(getDays(startTime, getYearEndData(startTime)) + 1)),
                        (money +"X("+getStringNum(list_parameter.get(indexStart-1).getThreeYearToFiveYear())+"/360)X"+ (getDays(startTime, getYearEndData(startTime)) + 1)+"X"+multipleRate+"="+getStringNumR(count))));
                integers.add(count);
                for(int i=1;i<getYears(startTime,endTime);i++){
                    count=count+addConut(getDate((startTime.getYear()+1900+i)+"-01-01"),this.money);
                }
                count=count+money * (list_parameter.get(indexEnd-1).getThreeYearToFiveYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                calculation_info.add(getOneCal(formatDate(getYearStartData(endTime))+"-"+formatDate(endTime),
                        getStringNum(list_parameter.get(indexEnd-1).getThreeYearToFiveYear()),(""+getDays(getYearStartData(endTime), endTime)),
                        (money +"X("+getStringNum(list_parameter.get(indexEnd-1).getThreeYearToFiveYear())+"/360)X"+ getDays(getYearStartData(endTime), endTime)+"X"+multipleRate+"="+getStringNumR(money * (list_parameter.get(indexEnd-1).getThreeYearToFiveYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                integers.add(money * (list_parameter.get(indexEnd-1).getThreeYearToFiveYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                break;
            case RateType.MORE_THAN_FIVE_YEARS:   //五年以上的时间
                // Same three-part split again, reading the over-five-years column.
                count=money * (list_parameter.get(indexStart-1).getMoreThanFiveYear()/360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                calculation_info.add(getOneCal(formatDate(startTime)+"-"+formatDate(getYearEndData(startTime)),
                        getStringNum(list_parameter.get(indexStart-1).getMoreThanFiveYear()),(""+(getDays(startTime, getYearEndData(startTime)) + 1)),
                        (money +"X("+getStringNum(list_parameter.get(indexStart-1).getMoreThanFiveYear())+"/360)X"+ (getDays(startTime, getYearEndData(startTime)) + 1)+"X"+multipleRate+"="+getStringNumR(count))));
                integers.add(count);
                for(int i=1;i<getYears(startTime,endTime);i++){
                    count=count+addConut(getDate((startTime.getYear()+1900+i)+"-01-01"),this.money);
                }
                count=count+money * (list_parameter.get(indexEnd-1).getMoreThanFiveYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                calculation_info.add(getOneCal(formatDate(getYearStartData(endTime))+"-"+formatDate(endTime),
                        getStringNum(list_parameter.get(indexEnd-1).getMoreThanFiveYear()),(""+getDays(getYearStartData(endTime), endTime)),
                        (money +"X("+getStringNum(list_parameter.get(indexEnd-1).getMoreThanFiveYear())+"/360)X"+ getDays(getYearStartData(endTime), endTime)+"X"+multipleRate+"="+getStringNumR(money * (list_parameter.get(indexEnd-1).getMoreThanFiveYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                integers.add(money * (list_parameter.get(indexEnd-1).getMoreThanFiveYear()/360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                break;

        }
        // Returns the sum for every type, while the countMoney field is set only for WITHIN_JUNE
        // and single-year JUNE_TO_ONE_YEAR.
        return count;
    }


    /** 计算两个日期相隔天数
     * @param date1 开始日期
     * @param date2 结束日期
     * @return 天数
     */
    public static long getDays(Date date1, Date date2) {
        // Whole days of local clock time by integer division, truncated toward zero, so a
        // daylight-saving change does not cut a day. The result is negative when date2 is earlier
        // than date1.
        TimeZone tz = TimeZone.getDefault();
        return (date2.getTime()+tz.getOffset(date2.getTime())-date1.getTime()-tz.getOffset(date1.getTime()))/(24*60*60*1000);

    }


    /**
     * 计算两个日期之间相隔的年
     * @param startDate
     * @param endData
     * @return
     */
    public static int getYears(Date startDate, Date endData) {
         // Counts the difference between year numbers, not elapsed years: Dec 31 2015 to Jan 1
         // 2016 gives 1.
         return   endData.getYear()-startDate.getYear();
    }




    /**
     * 将yyyy-MM-dd格式的字符串转化为当天零点的日期，解析失败返回null
     * @param dateStr
     * @return
     */
    public static Date getDate(String dateStr) {
        // Stays null when parsing fails; the exception is only printed, and null is returned to
        // the caller.
        Date parse = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            try {
               parse = simpleDateFormat.parse(dateStr+" 00:00:00");
            } catch (ParseException e) {
                e.printStackTrace();
            }
        return parse;
    }


    /**
     * 返回该date所在年份的最后一天
     * @param date
     * @return
     */
    public Date getYearEndData(Date date){
        // Takes the year of date and returns midnight of Dec 31 of that year via getDate.
        Date endDate ;
        // Midnight at the start of Dec 31, so a span ending here adds one day to count Dec 31 itself.
        endDate=getDate(date.getYear()+1900+"-12-31");
        return  endDate;
    }

    /**
     *
     *  返回该date所在年份的第一天
     * @param date 当前日期
     * @return 开始日期
     */
    public  Date getYearStartData(Date date){
        Date StartDate ;
        // Midnight of Jan 1, so getDays from here to a date counts the full days before that date.
        StartDate=getDate(date.getYear()+1900+"-01-01");
        return StartDate;
    }


    /**
     * 比较两个时间是否是同年
     * @param date1
     * @param date2
     * @return true 同年  false 不同年
     */
    public Boolean compareTowTime(Date date1,Date date2){
        // Same test as the inline year check in calculateMoney, returned as a boxed Boolean.
        if(date1.getYear()==date2.getYear()){
          return true;
         }
        return false;
        }



    /**
     * 每过一年利息的增加
     * @param date 该年份的元旦
     * @param money  当年的金额
     * @return 返回增加的利息
     */
    public double addConut(Date date, double money) {   //每一年都会生成 增加的利息
        // Local total for this year only; it shadows the countMoney field.
        double countMoney=0;
        int indexStart = 35;
        // Same lookup as in calculateMoney, applied to this Jan 1; the else branch keeps 35 until
        // a later entry is found.
        for (int i = 0; i < list_parameter.size(); i++) {
            if (list_parameter.get(i).getCalculateTiem().getTime() > date.getTime()) {   //计算左边端点区间
                indexStart = i;
                break;
            }else {
                indexStart=35;
            }
        }
        // Only the three multi-year types are handled; any other type leaves 0.
        switch (rateType){
            case RateType.ONE_YEAR_TO_THERR_YEARS:  //一年到三年的数据
                // Counts the days from Jan 1 through Dec 31: 365 in 2015 and 366 in 2016.
                countMoney=list_parameter.get(indexStart-1).getOneYearToThreeYear()/360 * multipleRate * money * (getDays(getYearStartData(date), getYearEndData(date)) + 1);
                // Writes into calculation_info, so calculateMoney must have created the list
                // before this runs.
                calculation_info.add(getOneCal(formatDate(getYearStartData(date))+"-"+formatDate(getYearEndData(date)),
                        getStringNum(list_parameter.get(indexStart-1).getOneYearToThreeYear()),(""+(getDays(getYearStartData(date), getYearEndData(date)) + 1)),
                        (money +"X("+getStringNum(list_parameter.get(indexStart-1).getOneYearToThreeYear())+"/360)X"+ (getDays(getYearStartData(date), getYearEndData(date)) + 1)+"X"+multipleRate+"="+getStringNumR(countMoney))));
                break;
            case  RateType.THERR_YEARS_TO_FIVE_YESRS:   //三年到五年的数据
                countMoney=list_parameter.get(indexStart-1).getThreeYearToFiveYear()/360 * multipleRate * money * (getDays(getYearStartData(date), getYearEndData(date)) + 1);
                calculation_info.add(getOneCal(formatDate(getYearStartData(date))+"-"+formatDate(getYearEndData(date)),
                        getStringNum(list_parameter.get(indexStart-1).getThreeYearToFiveYear()),(""+(getDays(getYearStartData(date), getYearEndData(date)) + 1)),
                        (money +"X("+getStringNum(list_parameter.get(indexStart-1).getThreeYearToFiveYear())+"/360)X"+ (getDays(getYearStartData(date), getYearEndData(date)) + 1)+"X"+multipleRate+"="+getStringNumR(countMoney))));
                break;

            case RateType.MORE_THAN_FIVE_YEARS:  //五年以上的时间
                countMoney=list_parameter.get(indexStart-1).getMoreThanFiveYear()/360 * multipleRate * money * (getDays(getYearStartData(date), getYearEndData(date)) + 1);
                calculation_info.add(getOneCal(formatDate(getYearStartData(date))+"-"+formatDate(getYearEndData(date)),
                        getStringNum(list_parameter.get(indexStart-1).getMoreThanFiveYear()),(""+(getDays(getYearStartData(date), getYearEndData(date)) + 1)),
                        (money +"X("+getStringNum(list_parameter.get(indexStart-1).getMoreThanFiveYear())+"/360)X"+ (getDays(getYearStartData(date), getYearEndData(date)) + 1)+"X"+multipleRate+"="+getStringNumR(countMoney))));

                break;
        }

       // Added even when no case matched, in which case it adds 0.
       integers.add(countMoney);
        return countMoney;
    }


    /**
     * 将date 转化为yyyy.MM.dd格式
     * @param date
     * @return
     */
    public String formatDate(Date date){
        // A new formatter on each call means no SimpleDateFormat instance is shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        String format = simpleDateFormat.format(date);
        return format;
    }
    /**
     * 计息利率的阶段
     */
    public class RateType {
        /**
         * 半年内的利率
         */
        public static final int WITHIN_JUNE = 0;
        /**
         * 半年到一年之间的
         */
        public static final int JUNE_TO_ONE_YEAR = 1;
        /**
         *  一年到三年
         */
        public static final int ONE_YEAR_TO_THERR_YEARS = 2;
        /**
         *  三年到五年
         */
        public static final int THERR_YEARS_TO_FIVE_YESRS = 3;
        /**
         * 五年到以上
         */
        public static final int MORE_THAN_FIVE_YEARS = 4;
    }


    /**
     * 倍数
     */
    public class MultipleRate {
        /**
         * Carries the same 0–4 values as RateType.
         */
        public static final int WITHIN_JUNE = 0;   //0
        public static final int JUNE_TO_ONE_YEAR = 1;  //1
        public static final int ONE_YEAR_TO_THERR_YEARS = 2;  //2
        public static final int THERR_YEARS_TO_FIVE_YESRS = 3;  //3
        public static final int MORE_THAN_FIVE_YEARS = 4; //4
    }

    /**
     * 得到所有的计算过程
     * @return 计算过程
     */
    public List<Calculation> getallCalculation(){
           // Holds only what the last calculateMoney produced; single-rate cases leave it empty.
           return calculation_info;
    }


    /**
     * 计算过程封装
     * @param date
     * @param raterate
     * @param days
     * @param money
     * @return
     */
    public  Calculation getOneCal(String date,String raterate,String days,String money){
        // Prefixes each of the four texts with its label before wrapping them.
        return  new Calculation(date,"银行基准利息:"+raterate,"计算天数:"+days,"借贷利息:"+money);
    }

    /**
     *  返回double的String类型带百分号数据
     * @param a
     * @return
     */
    public String getStringNum(Double a){
        // The percent pattern multiplies by 100, so 0.0435 becomes 4.35%.
        DecimalFormat df = new DecimalFormat("0.00%");
       return   df.format(a);
    }
    /**
     *   返回double的String
     * @param a
     * @return
     */
    public String getStringNumR(Double a){
        // Two fixed decimals with DecimalFormat's default half-even rounding.
        DecimalFormat df = new DecimalFormat("0.00");
        return   df.format(a);
    }
    /**
     * 拿到计算过程的合计
     */
    public  String getToa(){
        // Produces text like "合计:a+b=sum", with no plus before the first part.
        StringBuffer stringBuffer =new  StringBuffer("合计:");
        double a=0;
        for(int i=0;i<integers.size();i++){
            if(i==0){
                stringBuffer.append(""+getStringNumR(integers.get(i)));
            }else {
                stringBuffer.append("+"+getStringNumR(integers.get(i)));
            }
            // The total uses the unrounded values, so with parts 1.004 and 1.004 the text reads
            // 1.00+1.00=2.01.
            a= a+integers.get(i);
        }
        // If integers is empty, the loop adds nothing and the text ends "=0.00".
        stringBuffer.append("="+getStringNumR(a));
        return stringBuffer.toString();
    }

}
