/*
 * Computes simple loan interest from a class-wide table of dated benchmark rates, using principal
 * × (annual rate / 360) × multiplier × days. calculateMoney picks the table entry in force at the
 * start and end dates, and for longer loan types splits the period into calendar-year segments,
 * each priced with the rate in force when it begins. While doing so it fills calculation_info with
 * formatted detail rows and integers with each segment's amount; addConut adds the whole years in
 * between. getallCalculation, getToa and oneCompelt only read state left by calculateMoney, so it
 * must run first on the same instance, and each run replaces the two lists.
 */
package com.sylavex.lawwisdom.mvp.utilFragment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RateOfInterestUtil {
    private Date endTime;//结束时间
    /**
     * Plain multiplier applied to the per-day rate in every formula and shown after the last "X"
     * of each formula text.
     */
    private int multipleRate;//倍率
    /**
     * Expected to hold one of the RateType values; it chooses both the rate column read from the
     * table and how the period is split.
     */
    private int rateType;//利率计算类型
    private Date startTime;//开始时间
    private double money;//借款
    /**
     * Position in list_parameter of the rate that oneCompelt displays; only the WITHIN_JUNE branch
     * of calculateMoney assigns it, so otherwise it stays at its previous value (initially 0).
     */
    private int index = 0;


    public RateOfInterestUtil() {

    }

    public RateOfInterestUtil(Date startTime, Date endTime, int multipleRate, int rateType, double money) {
        this.endTime = endTime;
        this.multipleRate = multipleRate;
        this.rateType = rateType;
        this.startTime = startTime;
        this.money = money;

    }

    /**
     * Detail rows, one per priced segment, in date order; replaced with a new list on every
     * calculateMoney call.
     */
    private List<Calculation> calculation_info;
    /**
     * Segment amounts kept in the same order as calculation_info rows; getToa sums them.
     */
    private List<Double> integers;
    /**
     * Loaded once when the class loads and shared by every instance; entry i is queried for its
     * effective time and for one rate per loan-term column.
     */
    private static List<RateParameter> list_parameter = RateParameter.initBigDecimalData();


    /**
     * Returns three display lines: the base rate as a percentage, the day count and the interest
     * formula; the interest figure is countMoney, so calculateMoney must have run first.
     */
    public List<String> oneCompelt() {
        List<String> integers = new ArrayList<>();
        DecimalFormat dFormat = new DecimalFormat("0.00");
        BigDecimal bigDecimal_y = null;
        BigDecimal bigDecimal_h = new BigDecimal("100");
        if (rateType == RateType.WITHIN_JUNE) {
            bigDecimal_y = new BigDecimal(list_parameter.get(index).getWithinJune());
        } else {
            bigDecimal_y = new BigDecimal(list_parameter.get(index).getJuneToOneYear());
        }
        // Multiplying by 100 turns a fractional rate into the percent figure, e.g. 0.0435 becomes
        // 4.35 and is shown as "4.35%".
        BigDecimal result_year = bigDecimal_y.multiply(bigDecimal_h);
        double result_yearf = result_year.doubleValue();
        integers.add("银行基准利率:" + dFormat.format(result_yearf) + "%");
        integers.add("计息天数(天):" + getDays(startTime, endTime));
        integers.add("借贷利息(元)：" + money + "X(" + dFormat.format(result_yearf) + "%/360)X" + getDays(startTime, endTime) + "X" + multipleRate + "=" + dFormat.format(countMoney));
        return integers;
    }

    /**
     * Total from the last WITHIN_JUNE calculation; other branches of calculateMoney leave it
     * unchanged.
     */
    private double countMoney;

    /**
     * Returns the total interest; for the three long loan types it prices a first segment from the
     * start date to 31 December, each whole year between, and a last segment from 1 January of the
     * end year to the end date.
     */
    public double calculateMoney() {
        double allMoney = 0.0;
        calculation_info = new ArrayList<>();
        integers = new ArrayList<>();
        // If no entry takes effect after the date, 35 remains and entry 34 is used; if the very
        // first entry is already later, star is 0 and get(star - 1) throws
        // IndexOutOfBoundsException.
        int star = 35;
        int end = 35;
        //查找第一个生效时间晚于开始时间的利率下标
        for (int i = 0; i < list_parameter.size(); i++) {
            if (list_parameter.get(i).getCalculateTiem().getTime() > startTime.getTime()) {
                star = i;
                break;
            }
        }
        //查找第一个生效时间晚于结束时间的利率下标
        for (int i = 0; i < list_parameter.size(); i++) {
            if (list_parameter.get(i).getCalculateTiem().getTime() > endTime.getTime()) {
                end = i;
                break;
            }
        }
        switch (rateType) {
            case RateType.WITHIN_JUNE://借款在六个月以内
                // One rate for the whole span and no detail rows; e.g. 10000 × (0.0435 / 360 × 1)
                // × 90 days = 108.75.
                allMoney = money * ((list_parameter.get(star - 1).getWithinJune() / 360) * multipleRate) * getDays(startTime, endTime);
                index = star - 1;
                countMoney = allMoney;
                break;
            case RateType.JUNE_TO_ONE_YEAR://借款在六个月至一年
                // Date.getYear compares calendar years; within one year the interest is a single
                // segment with no rows added to calculation_info or integers.
                if (startTime.getYear() == endTime.getYear()) {
                    allMoney = money * (list_parameter.get(star - 1).getJuneToOneYear () / 360 * multipleRate) * getDays(startTime, endTime);
                } else {
                    // getYearEndData yields 31 December at midnight, so the +1 counts that last
                    // day too; a start of 1 December gives 30 + 1 = 31 days.
                    allMoney = money * (list_parameter.get(star - 1).getJuneToOneYear() / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                    calculation_info.add(getOneCal(formatDate(startTime) + "-" + formatDate(getYearEndData(startTime)),
                            getStringNum(list_parameter.get(star - 1).getJuneToOneYear()),
                            (getDays(startTime, getYearEndData(startTime)) + 1) + "",
                            (money + "X(" + getStringNum(list_parameter.get(star - 1).getJuneToOneYear()) + "/360)X" + (getDays(startTime, getYearEndData(startTime)) + 1) + "X" + multipleRate + "=" +
                                    getStringNumR(money * (list_parameter.get(star - 1).getJuneToOneYear () / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1)))));
                    integers.add(money * (list_parameter.get(star - 1).getJuneToOneYear() / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1));
                    // Uses the rate in force at the end date; 1 January to 1 March 2020 gives 60
                    // days, without +1, because the end date itself is not counted. This branch
                    // adds only the two boundary segments.
                    allMoney += money * (list_parameter.get(end - 1).getJuneToOneYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                    calculation_info.add(getOneCal(formatDate(getYearStartData(endTime)) + "-" + formatDate(endTime),
                            getStringNum(list_parameter.get(end - 1).getJuneToOneYear()),
                            getDays(getYearStartData(endTime), endTime) + "",
                            (money + "X(" + getStringNum(list_parameter.get(end - 1).getJuneToOneYear()) + "/360)X" + getDays(getYearStartData(endTime), endTime) + "X" + multipleRate + "=" +
                                    getStringNumR(money * (list_parameter.get(end - 1).getJuneToOneYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                    integers.add(money * (list_parameter.get(end - 1).getJuneToOneYear()/ 360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                }
                break;
            case RateType.ONE_YEAR_TO_THERR_YEARS://借款在一至三年
                // First segment runs from the start date through 31 December, priced at the rate
                // in force on the start date.
                allMoney = money * ((list_parameter.get(star - 1).getOneYearToThreeYear() / 360) * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                calculation_info.add(getOneCal(formatDate(startTime) + "-" + formatDate(getYearEndData(startTime)),
                        getStringNum(list_parameter.get(star - 1).getOneYearToThreeYear()),
                        (getDays(startTime, getYearEndData(startTime)) + 1) + "",
                        (money + "X(" + getStringNum(list_parameter.get(star - 1).getOneYearToThreeYear()) + "/360)X" + (getDays(startTime, getYearEndData(startTime)) + 1) + "X" + multipleRate + "=" +
                                getStringNumR(money * ((list_parameter.get(star - 1).getOneYearToThreeYear()) / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1)))));
                integers.add(money * ((list_parameter.get(star - 1).getOneYearToThreeYear())/ 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1));
                // getYears is a calendar-year difference, and i = 0 is skipped because the start
                // year is already priced; e.g. 2018-12-01 to 2020-03-01 gives 2, so only 2019 is
                // added as a whole year.
                for (int i = 0; i < getYears(startTime, endTime); i++) {
                    if (i != 0) {
                        // getYear() + 1900 restores the four-digit year that getDate expects in
                        // "yyyy-01-01" form.
                        allMoney += addConut(getDate((startTime.getYear() + 1900 + i) + "-01-01"), money);
                    }
                }
                // Last segment from 1 January of the end year to the end date, priced at the rate
                // in force on the end date.
                allMoney += money * (list_parameter.get(end - 1).getOneYearToThreeYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                calculation_info.add(getOneCal(formatDate(getYearStartData(endTime)) + "-" + formatDate(endTime),
                        getStringNum(list_parameter.get(end - 1).getOneYearToThreeYear()),
                        getDays(getYearStartData(endTime), endTime) + "",
                        (money + "X(" + getStringNum(list_parameter.get(end - 1).getOneYearToThreeYear()) + "/360)X" + getDays(getYearStartData(endTime), endTime) + "X" + multipleRate + "=" +
                                getStringNumR(money * (list_parameter.get(end - 1).getOneYearToThreeYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                integers.add(money * (list_parameter.get(end - 1).getOneYearToThreeYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                break;
            case RateType.THERR_YEARS_TO_FIVE_YESRS://借款在三至五年
                // Same segmentation as the one-to-three-year case, reading the three-to-five-year
                // column.
                allMoney = money * ((list_parameter.get(star - 1).getThreeYearToFiveYear() / 360) * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                calculation_info.add(getOneCal(formatDate(startTime) + "-" + formatDate(getYearEndData(startTime)),
                        getStringNum(list_parameter.get(star - 1).getThreeYearToFiveYear()),
                        (getDays(startTime, getYearEndData(startTime)) + 1) + "",
                        (money + "X(" + getStringNum(list_parameter.get(star - 1).getThreeYearToFiveYear()) + "/360)X" + (getDays(startTime, getYearEndData(startTime)) + 1) + "X" + multipleRate + "=" +
                                getStringNumR(money * ((list_parameter.get(star - 1).getThreeYearToFiveYear()) / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1)))));
                integers.add(money * ((list_parameter.get(star - 1).getThreeYearToFiveYear())/ 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1));
                for (int i = 0; i < getYears(startTime, endTime); i++) {
                    if (i != 0) {
                        allMoney += addConut(getDate((startTime.getYear() + 1900 + i) + "-01-01"), money);

                    }
                }
                allMoney += money * (list_parameter.get(end - 1).getThreeYearToFiveYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                calculation_info.add(getOneCal(formatDate(getYearStartData(endTime)) + "-" + formatDate(endTime),
                        getStringNum(list_parameter.get(end - 1).getThreeYearToFiveYear()),
                        getDays(getYearStartData(endTime), endTime) + "",
                        (money + "X(" + getStringNum(list_parameter.get(end - 1).getThreeYearToFiveYear()) + "/360)X" + getDays(getYearStartData(endTime), endTime) + "X" + multipleRate + "=" +
                                getStringNumR(money * (list_parameter.get(end - 1).getThreeYearToFiveYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                integers.add(money * (list_parameter.get(end - 1).getThreeYearToFiveYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                break;
            case RateType.MORE_THAN_FIVE_YEARS://借款在五年以上
                // Same segmentation again, reading the over-five-year column.
                allMoney = money * (list_parameter.get(star - 1).getMoreThanFiveYear() / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1);
                calculation_info.add(getOneCal(formatDate(startTime) + "-" + formatDate(getYearEndData(startTime)),
                        getStringNum(list_parameter.get(star - 1).getMoreThanFiveYear()),
                        (getDays(startTime, getYearEndData(startTime)) + 1) + "",
                        (money + "X(" + getStringNum(list_parameter.get(star - 1).getMoreThanFiveYear()) + "/360)X" + (getDays(startTime, getYearEndData(startTime)) + 1) + "X" + multipleRate + "=" +
                                getStringNumR(money * (list_parameter.get(star - 1).getMoreThanFiveYear() / 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1)))));
                integers.add(money * (list_parameter.get(star - 1).getMoreThanFiveYear()/ 360 * multipleRate) * (getDays(startTime, getYearEndData(startTime)) + 1));
                for (int i = 0; i < getYears(startTime, endTime); i++) {
                    if (i != 0) {
                        allMoney += addConut(getDate((startTime.getYear() + 1900 + i) + "-01-01"), money);

                    }
                }
                allMoney += money * (list_parameter.get(end - 1).getMoreThanFiveYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime);
                calculation_info.add(getOneCal(formatDate(getYearStartData(endTime)) + "-" + formatDate(endTime),
                        getStringNum(list_parameter.get(end - 1).getMoreThanFiveYear()),
                        getDays(getYearStartData(endTime), endTime) + "",
                        (money + "X(" + getStringNum(list_parameter.get(end - 1).getMoreThanFiveYear()) + "/360)X" + getDays(getYearStartData(endTime), endTime) + "X" + multipleRate + "=" +
                                getStringNumR(money * (list_parameter.get(end - 1).getMoreThanFiveYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime)))));
                integers.add(money * (list_parameter.get(end - 1).getMoreThanFiveYear() / 360 * multipleRate) * getDays(getYearStartData(endTime), endTime));
                break;
        }
        // In the split cases allMoney adds the same terms, in the same order, as integers, so it
        // matches the total getToa prints.
        return allMoney;
    }

    /**
     * Whole days between two instants: the millisecond difference divided by 86,400,000 and
     * truncated toward zero, so 2020-01-01 to 2020-03-01 at midnight gives 60.
     */
    public static long getDays(Date startTime, Date date) {
        long days = 0;
        days = (date.getTime() - startTime.getTime()) / (1000 * 60 * 60 * 24);
        return days;
    }

    /**
     * Difference of calendar years, not elapsed years: 2019-12-31 and 2020-01-01 give 1.
     */
    public static int getYears(Date startTime, Date date) {
        return date.getYear() - startTime.getYear();
    }

    /**
     * Appends midnight to a "yyyy-MM-dd" string and parses it in the default time zone; on a
     * ParseException it prints the stack trace and returns null, which callers here pass straight
     * on to getDays or formatDate.
     */
    public static Date getDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            return sdf.parse(s + " 00:00:00");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Midnight at the start of 31 December, which is why callers add one day to include it.
     */
    public Date getYearEndData(Date date) {
        return getDate((date.getYear() + 1900) + "-12-31");
    }

    public Date getYearStartData(Date date) {
        return getDate((date.getYear() + 1900) + "-01-01");

    }

    /**
     * True when both dates fall in the same calendar year, whatever their months and days.
     */
    public Boolean compareTowTime(Date time1, Date time2) {
        if (time1.getYear() == time2.getYear()) {
            return true;
        }
        return false;
    }

    //计算某一整年的利息
    public double addConut(Date date, double money) {
        // Local variable that hides the index field, so this search never changes what oneCompelt
        // shows.
        int index = 35;
        for (int i = 0; i < list_parameter.size(); i++) {
            if (list_parameter.get(i).getCalculateTiem().getTime() > date.getTime()) {
                index = i;
                break;
            }
        }
        double result = 0.0;

        switch (rateType) {
            // Gives 0 here, and WITHIN_JUNE matches no case, so it also gives 0 and adds no row.
            case RateType.JUNE_TO_ONE_YEAR:
                result = 0.0;
                break;
            case RateType.ONE_YEAR_TO_THERR_YEARS:
                // A full year is 365 or 366 days after the +1; e.g. 10000 × (0.0475 / 360 × 1) ×
                // 365 ≈ 481.60.
                result = (money * ((list_parameter.get(index - 1).getOneYearToThreeYear () / 360) * multipleRate) * ((getDays(getYearStartData(date), getYearEndData(date)) + 1)));

                calculation_info.add(getOneCal(formatDate(getYearStartData(date)) + "-" + formatDate(getYearEndData(date)),
                        getStringNum(list_parameter.get(index - 1).getOneYearToThreeYear ()),
                        (getDays(getYearStartData(date), getYearEndData(date)) + 1) + "",
                        (money + "X(" + getStringNum(list_parameter.get(index - 1).getOneYearToThreeYear()) + "/360)X" + (getDays(getYearStartData(date), getYearEndData(date)) + 1) + "X" + multipleRate + "=" +
                                getStringNumR(result))));
                break;
            case RateType.THERR_YEARS_TO_FIVE_YESRS:
                result = (money * ((list_parameter.get(index - 1).getThreeYearToFiveYear() / 360) * multipleRate) * ((getDays(getYearStartData(date), getYearEndData(date)) + 1)));
                calculation_info.add(getOneCal(formatDate(getYearStartData(date)) + "-" + formatDate(getYearEndData(date)),
                        getStringNum(list_parameter.get(index - 1).getThreeYearToFiveYear()),
                        (getDays(getYearStartData(date), getYearEndData(date)) + 1) + "",
                        (money + "X(" + getStringNum(list_parameter.get(index - 1).getThreeYearToFiveYear()) + "/360)X" + (getDays(getYearStartData(date), getYearEndData(date)) + 1) + "X" + multipleRate + "=" +
                                getStringNumR(result))));
                break;
            case RateType.MORE_THAN_FIVE_YEARS:
                result = (money * ((list_parameter.get(index - 1).getMoreThanFiveYear() / 360) * multipleRate) * ((getDays(getYearStartData(date), getYearEndData(date)) + 1)));

                calculation_info.add(getOneCal(formatDate(getYearStartData(date)) + "-" + formatDate(getYearEndData(date)),
                        getStringNum(list_parameter.get(index - 1).getMoreThanFiveYear()),
                        (getDays(getYearStartData(date), getYearEndData(date)) + 1) + "",
                        (money + "X(" + getStringNum(list_parameter.get(index - 1).getMoreThanFiveYear()) + "/360)X" + (getDays(getYearStartData(date), getYearEndData(date)) + 1) + "X" + multipleRate + "=" +
                                getStringNumR(result))));
                break;
        }
        // Appended for every rate type, including the zero results, so integers can contain more
        // entries than calculation_info has rows.
        integers.add(result);
        return result;

    }


    /**
     * Dots as separators, e.g. "2019.01.01", used to build the "start-end" period label of each
     * row.
     */
    public String formatDate(Date date) {
        return new SimpleDateFormat("yyyy.MM.dd").format(date);
    }

    /**
     * Integer codes held in rateType; each one selects a rate column of the table.
     */
    public class RateType {
        public static final int WITHIN_JUNE = 0;
        public static final int JUNE_TO_ONE_YEAR = 1;
        public static final int ONE_YEAR_TO_THERR_YEARS = 2;
        public static final int THERR_YEARS_TO_FIVE_YESRS = 3;
        public static final int MORE_THAN_FIVE_YEARS = 4;


    }

    /**
     * Holds the same codes as RateType; the code shown here treats multipleRate only as a numeric
     * factor.
     */
    public class MultipleRate {
        public static final int WITHIN_JUNE = 0;
        public static final int JUNE_TO_ONE_YEAR = 1;
        public static final int ONE_YEAR_TO_THERR_YEARS = 2;
        public static final int THERR_YEARS_TO_FIVE_YESRS = 3;
        public static final int MORE_THAN_FIVE_YEARS = 4;
    }

    /**
     * Returns null before the first calculateMoney call, and an empty list after a WITHIN_JUNE or
     * same-year JUNE_TO_ONE_YEAR calculation.
     */
    public List<Calculation> getallCalculation() {
        return calculation_info;
    }

    /**
     * Puts a Chinese label in front of the rate, day count and amount strings of one detail row.
     */
    public Calculation getOneCal(String time, String rate, String count, String money) {
        return new Calculation(time, "银行基准利息:" + rate, "计算天数:" + count, "借贷利息:" + money);
    }

    /**
     * The percent pattern multiplies by 100, so 0.0435 becomes "4.35%".
     */
    public String getStringNum(Double d) {
        DecimalFormat df = new DecimalFormat("0.00%");
        return df.format(d);
    }

    /**
     * Two decimals with DecimalFormat's default half-even rounding, e.g. 481.597 becomes "481.60".
     */
    public String getStringNumR(Double d) {
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(d);
    }

    /**
     * Builds "合计:a+b+...=total" from integers; an empty list yields "合計:=0.00", and a null list
     * (no prior calculateMoney) throws NullPointerException.
     */
    public String getToa() {
        StringBuffer toa = new StringBuffer("合计:");
        double toa_num = 0;
        for (int i = 0; i < integers.size(); i++) {
            if (i == 0) {
                toa.append("" + getStringNumR(integers.get(i)));
            } else {
                toa.append("+" + getStringNumR(integers.get(i)));
            }
            toa_num += integers.get(i);
        }
        // The total is the unrounded sum formatted once, so it can differ by a cent from adding
        // the rounded parts shown before it.
        toa.append("=" + getStringNumR(toa_num));
        return toa.toString();
    }


}
