/*
 * Holds one row of a rate table and supplies the whole table through initBigDecimalData. A row is
 * the date from which it applies plus five rates, one per term bracket. Each row is built by
 * parsing a yyyy-MM-dd string with strToDate and passing the five rates to the constructor in
 * bracket order, shortest term first. The returned list is in ascending date order, so the row for
 * a given day is the last one whose date is not after it. Getters and setters only expose the
 * fields; nothing here validates or sorts them.
 */
package com.sylavex.topline.mvp.utilFragment;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RateParameter {
    /**
     * Date from which this row's rates apply. For rows from initBigDecimalData it is midnight of
     * that day in the device's default time zone, because strToDate parses with the default zone.
     */
    private Date calculateTiem;//日期

    public Date getCalculateTiem() {
        return calculateTiem;
    }

    public void setCalculateTiem(Date calculateTiem) {
        this.calculateTiem = calculateTiem;
    }

    /**
     * First of the five bracket rates. The fields run in ascending term length, and the
     * constructor takes them in that same order.
     */
    private double withinJune;//6个月内

    public double getWithinJune() {
        return withinJune;
    }

    public void setWithinJune(double withinJune) {
        this.withinJune = withinJune;
    }

    private double juneToOneYear;//六月至一年

    public double getJuneToOneYear() {
        return juneToOneYear;
    }

    public void setJuneToOneYear(double juneToOneYear) {
        this.juneToOneYear = juneToOneYear;
    }

    private double oneYearToThreeYear;//一年至三年

    public double getOneYearToThreeYear() {
        return oneYearToThreeYear;
    }

    public void setOneYearToThreeYear(double oneYearToThreeYear) {
        this.oneYearToThreeYear = oneYearToThreeYear;
    }

    private double threeYearToFiveYear;//三年至五年

    public double getThreeYearToFiveYear() {
        return threeYearToFiveYear;
    }

    public void setThreeYearToFiveYear(double threeYearToFiveYear) {
        this.threeYearToFiveYear = threeYearToFiveYear;
    }

    private double moreThanFiveYear;//五年以上

    public double getMoreThanFiveYear() {
        return moreThanFiveYear;
    }

    public void setMoreThanFiveYear(double moreThanFiveYear) {
        this.moreThanFiveYear = moreThanFiveYear;
    }

    /**
     * Arguments map by position to the date and then the five brackets, shortest first. Swapping
     * two doubles still compiles but silently shifts a bracket, so every table row has to keep
     * this order.
     */
    public RateParameter(Date calculateTiem, double withinJune, double juneToOneYear, double oneYearToThreeYear, double threeYearToFiveYear, double moreThanFiveYear) {
        this.calculateTiem = calculateTiem;
        this.withinJune = withinJune;
        this.juneToOneYear = juneToOneYear;
        this.oneYearToThreeYear = oneYearToThreeYear;
        this.threeYearToFiveYear = threeYearToFiveYear;
        this.moreThanFiveYear = moreThanFiveYear;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter is shared between threads. The
     * ParsePosition overload returns null instead of throwing when the text does not match. It
     * stops at the first character it cannot use, so trailing text is ignored. Parsing is lenient
     * and rolls out-of-range fields over: "2015-02-30" becomes March 2.
     */
    public static Date strToDate(String strDate) {                //将日期字符串转换成日期
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    /**
     * 各调整日期起执行的利率
     */
    public static List<RateParameter> initBigDecimalData() {

        // Rows are appended oldest first. Adding a newer row at the end keeps the list in
        // ascending date order.
        List<RateParameter> rateParameterList = new ArrayList<>();

        // Each row reads: effective date, then rates for up to six months, six months to one year,
        // one to three years, three to five years, and over five years.
        rateParameterList.add(new RateParameter(strToDate("1996-05-01"), 0.0972, 0.1098, 0.1314, 0.1494, 0.1512));
        rateParameterList.add(new RateParameter(strToDate("1996-08-23"), 0.0918, 0.1008, 0.1098, 0.1170, 0.1242));
        rateParameterList.add(new RateParameter(strToDate("1997-10-23"), 0.0765, 0.0864, 0.0936, 0.0990, 0.1053));
        rateParameterList.add(new RateParameter(strToDate("1998-03-25"), 0.0702, 0.0792, 0.0900, 0.0972, 0.1035));
        rateParameterList.add(new RateParameter(strToDate("1998-07-01"), 0.0657, 0.0693, 0.0711, 0.0765, 0.0801));
        rateParameterList.add(new RateParameter(strToDate("1998-12-07"), 0.0612, 0.0639, 0.0666, 0.0720, 0.0756));
        rateParameterList.add(new RateParameter(strToDate("1999-06-10"), 0.0558, 0.0585, 0.0594, 0.0603, 0.0621));
        rateParameterList.add(new RateParameter(strToDate("2002-02-21"), 0.0504, 0.0531, 0.0549, 0.0558, 0.0576));
        rateParameterList.add(new RateParameter(strToDate("2004-10-29"), 0.0522, 0.0558, 0.0576, 0.0585, 0.0612));
        rateParameterList.add(new RateParameter(strToDate("2006-04-28"), 0.0540, 0.0585, 0.0603, 0.0612, 0.0639));
        rateParameterList.add(new RateParameter(strToDate("2006-08-19"), 0.0558, 0.0612, 0.0630, 0.0648, 0.0684));
        rateParameterList.add(new RateParameter(strToDate("2007-03-18"), 0.0567, 0.0639, 0.0657, 0.0675, 0.0711));
        rateParameterList.add(new RateParameter(strToDate("2007-05-19"), 0.0585, 0.0657, 0.0675, 0.0693, 0.0720));
        rateParameterList.add(new RateParameter(strToDate("2007-07-21"), 0.0603, 0.0684, 0.0702, 0.0720, 0.0738));
        rateParameterList.add(new RateParameter(strToDate("2007-08-22"), 0.0621, 0.0702, 0.0720, 0.0738, 0.0756));
        rateParameterList.add(new RateParameter(strToDate("2007-09-15"), 0.0648, 0.0729, 0.0747, 0.0765, 0.0783));
        rateParameterList.add(new RateParameter(strToDate("2007-12-21"), 0.0657, 0.0747, 0.0756, 0.0774, 0.0783));
        rateParameterList.add(new RateParameter(strToDate("2008-09-16"), 0.0621, 0.0720, 0.0729, 0.0756, 0.0774));
        rateParameterList.add(new RateParameter(strToDate("2008-10-08"), 0.0612, 0.0693, 0.0702, 0.0729, 0.0747));
        rateParameterList.add(new RateParameter(strToDate("2008-10-30"), 0.0603, 0.0666, 0.0675, 0.0702, 0.0720));
        rateParameterList.add(new RateParameter(strToDate("2008-11-27"), 0.0504, 0.0558, 0.0567, 0.0594, 0.0612));
        rateParameterList.add(new RateParameter(strToDate("2008-12-23"), 0.0486, 0.0531, 0.0540, 0.0576, 0.0594));
        rateParameterList.add(new RateParameter(strToDate("2010-10-20"), 0.0510, 0.0556, 0.0560, 0.0596, 0.0614));
        rateParameterList.add(new RateParameter(strToDate("2010-12-26"), 0.0535, 0.0581, 0.0585, 0.0622, 0.0640));
        rateParameterList.add(new RateParameter(strToDate("2011-02-09"), 0.0560, 0.0606, 0.0610, 0.0645, 0.0660));
        rateParameterList.add(new RateParameter(strToDate("2011-04-06"), 0.0585, 0.0631, 0.0640, 0.0665, 0.0680));
        rateParameterList.add(new RateParameter(strToDate("2011-07-07"), 0.0610, 0.0656, 0.0665, 0.0690, 0.0705));
        rateParameterList.add(new RateParameter(strToDate("2012-06-08"), 0.0585, 0.0631, 0.0640, 0.0665, 0.0680));
        rateParameterList.add(new RateParameter(strToDate("2012-07-06"), 0.0560, 0.0600, 0.0615, 0.0640, 0.0655));
        // From this row on, the first two brackets share one rate, and so do the third and fourth.
        rateParameterList.add(new RateParameter(strToDate("2014-11-22"), 0.0560, 0.0560, 0.0600, 0.0600, 0.0615));
        rateParameterList.add(new RateParameter(strToDate("2015-03-01"), 0.0535, 0.0535, 0.0575, 0.0575, 0.0590));
        rateParameterList.add(new RateParameter(strToDate("2015-05-11"), 0.0510, 0.0510, 0.0550, 0.0550, 0.0565));
        rateParameterList.add(new RateParameter(strToDate("2015-06-28"), 0.0485, 0.0485, 0.0525, 0.0525, 0.0540));
        rateParameterList.add(new RateParameter(strToDate("2015-08-26"), 0.0460, 0.0460, 0.0500, 0.0500, 0.0515));
        rateParameterList.add(new RateParameter(strToDate("2015-10-24"), 0.0435, 0.0435, 0.0475, 0.0475, 0.0490));

        // Each call builds a new list of new objects, so a caller may sort or change it without
        // affecting later calls.
        return rateParameterList;
    }


}
