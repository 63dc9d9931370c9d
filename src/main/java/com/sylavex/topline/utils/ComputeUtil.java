/*
 * Passes each double through Double.toString into BigDecimal, so the arithmetic uses the number's
 * shortest decimal form, then converts back to double. For example add(0.1, 0.2) gives 0.3 rather
 * than 0.30000000000000004.
 */
package com.sylavex.topline.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额的精确计算（按十进制计算，避免 double 的误差）。
 */
public class ComputeUtil {

    public static double add(double a, double b) {
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double mul(double a, double b) {
        // mul(1.1, 3) gives 3.3, where plain double multiplication gives 3.3000000000000003.
        return new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b))).doubleValue();
    }

    /**
     * 除法，默认保留 10 位小数，四舍五入。
     */
    public static double div(double a, double b) {
        return div(a, b, 10);
    }

    /**
     * 除法，保留 scale 位小数，四舍五入。例如 div(28800, 360, 2) 为 80.0。
     */
    public static double div(double a, double b, int scale) {
        // A zero divisor throws ArithmeticException. Rounding is HALF_UP at scale, so div(1, 3, 2)
        // is 0.33 and div(2, 3, 2) is 0.67.
        return new BigDecimal(Double.toString(a)).divide(new BigDecimal(Double.toString(b)), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
