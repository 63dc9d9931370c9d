package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;

import com.sylavex.topline.mvp.utilFragment.RateOfInterestUtil;

import org.junit.Test;

import java.util.Date;

/** RateOfInterestUtil's loan interest rules: rate periods, multiples, day and year counts. */
public class RateRulesTest {

    private static double interest(String from, String to, int type, int multiple) {
        Date a = RateOfInterestUtil.getDate(from);
        Date b = RateOfInterestUtil.getDate(to);
        return new RateOfInterestUtil(a, b, multiple, type, 10000).calculateMoney();
    }

    @Test
    public void withinSixMonthsUsesTheRateInForceAtTheStart() {
        assertEquals(10000 * 0.0435 / 360 * 90, interest("2016-01-01", "2016-03-31", 0, 1), 0.001);
        // the day of a change takes the new rate
        assertEquals(10000 * 0.046 / 360 * 30, interest("2015-08-26", "2015-09-25", 0, 1), 0.001);
        assertEquals(10000 * 0.0485 / 360 * 30, interest("2015-08-25", "2015-09-24", 0, 1), 0.001);
        assertEquals(2 * 10000 * 0.0435 / 360 * 90, interest("2016-01-01", "2016-03-31", 0, 2), 0.001);
    }

    @Test
    public void daysAndYearsCountCalendarBoundaries() {
        assertEquals(1, RateOfInterestUtil.getYears(RateOfInterestUtil.getDate("2015-12-31"), RateOfInterestUtil.getDate("2016-01-01")));
        assertEquals(366, RateOfInterestUtil.getDays(RateOfInterestUtil.getDate("2016-01-01"), RateOfInterestUtil.getDate("2017-01-01")));
    }
}
