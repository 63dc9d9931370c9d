/*
 * Checks RateOfInterestUtil's interest rules against hand-computed figures, each using 10,000 yuan
 * and a 360-day year. The helper parses two date strings, builds a calculator with a type and
 * multiple, and returns calculateMoney. Other checks call getDays and getYears on their own. A
 * further check runs getDays and LoanUtil.differentDaysByMillisecond under a time zone with a
 * daylight-saving change.
 */
package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;

import com.sylavex.topline.mvp.utilFragment.LoanUtil;
import com.sylavex.topline.mvp.utilFragment.RateOfInterestUtil;

import org.junit.Test;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** RateOfInterestUtil's loan interest rules: rate periods, multiples, day and year counts. */
public class RateRulesTest {

    /**
     * Builds one calculator per call from parsed dates, the given type and multiple, and a
     * principal of 10000, and returns its interest.
     */
    private static double interest(String from, String to, int type, int multiple) {
        Date a = RateOfInterestUtil.getDate(from);
        Date b = RateOfInterestUtil.getDate(to);
        return new RateOfInterestUtil(a, b, multiple, type, 10000).calculateMoney();
    }

    @Test
    public void withinSixMonthsUsesTheRateInForceAtTheStart() {
        // 2016-01-01 to 2016-03-31 is 30 + 29 + 31 = 90 days, at 4.35% a year divided by 360.
        assertEquals(10000 * 0.0435 / 360 * 90, interest("2016-01-01", "2016-03-31", 0, 1), 0.001);
        // the day of a change takes the new rate
        assertEquals(10000 * 0.046 / 360 * 30, interest("2015-08-26", "2015-09-25", 0, 1), 0.001);
        // A start one day before the change still takes the older 4.85%.
        assertEquals(10000 * 0.0485 / 360 * 30, interest("2015-08-25", "2015-09-24", 0, 1), 0.001);
        // Multiple 2 doubles the same 90-day figure.
        assertEquals(2 * 10000 * 0.0435 / 360 * 90, interest("2016-01-01", "2016-03-31", 0, 2), 0.001);
    }

    @Test
    public void daysAndYearsCountCalendarBoundaries() {
        // Dates one day apart on either side of New Year count as one year.
        assertEquals(1, RateOfInterestUtil.getYears(RateOfInterestUtil.getDate("2015-12-31"), RateOfInterestUtil.getDate("2016-01-01")));
        // 2016 is a leap year, so the span to the next New Year is 366 days.
        assertEquals(366, RateOfInterestUtil.getDays(RateOfInterestUtil.getDate("2016-01-01"), RateOfInterestUtil.getDate("2017-01-01")));
    }

    @Test
    public void halfToOneYearWithinAYearShowsItsFormula() {
        // Type 1 from 2016-01-01 to 2016-09-01 is 31+29+31+30+31+30+31+31 = 244 days; 10000 ×
        // 0.0435 / 360 × 244 = 294.833, shown as 294.83.
        RateOfInterestUtil u = new RateOfInterestUtil(RateOfInterestUtil.getDate("2016-01-01"),
                RateOfInterestUtil.getDate("2016-09-01"), 1, 1, 10000);
        // calculateMoney runs first, and the formula lines are then read from the same instance.
        u.calculateMoney();
        List<String> lines = u.oneCompelt();
        // 4.35%/year over 244 days
        assertEquals("银行基准利率:4.35%", lines.get(0));
        assertEquals("借贷利息(元)：10000.0X(4.35%/360)X244X1=294.83", lines.get(2));
        // in the first period (from 1996-05-01) the one-year rate, 10.98%, is above the six months' 9.72%
        assertEquals(10000 * 0.1098 / 360 * 61, interest("1996-06-01", "1996-08-01", 1, 1), 0.001);
    }

    @Test
    public void dayCountsKeepWholeDaysAcrossDaylightSaving() {
        TimeZone zone = TimeZone.getDefault();
        // New York moves its clocks on 2020-03-08, so from midnight on March 1 to midnight on
        // March 31 is one hour short of 30 × 24 hours, and plain truncating division would give
        // 29.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            Date a = RateOfInterestUtil.getDate("2020-03-01");
            Date b = RateOfInterestUtil.getDate("2020-03-31");
            assertEquals(30, LoanUtil.differentDaysByMillisecond(a, b));
            assertEquals(30, RateOfInterestUtil.getDays(a, b));
        } finally {
            // Restores the JVM-wide default zone so later tests see the zone they started with.
            TimeZone.setDefault(zone);
        }
    }
}
