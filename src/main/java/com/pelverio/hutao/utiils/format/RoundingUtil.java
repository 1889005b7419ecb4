/*
 * Rounds doubles half-up to a given number of decimals, and computes ten times a ratio rounded to
 * one decimal.
 */
package com.pelverio.hutao.utiils.format;

import com.base.platform.util.Logger;

import java.math.BigDecimal;

/**
 * 类说明 Rounding小数位
 */
public class RoundingUtil {
    /**
     * Returns 10·a/b rounded to one decimal: a=3, b=4 gives 7.5, and a=1, b=3 gives 3.3. With b=0
     * the quotient is infinite or NaN, BigDecimal rejects it, and the caught exception leaves 0.
     */
    public static double scaledRatio(double a, double b) {
        double m = 10d;
        double aa = m * a;
        double rest = 0;
        try {
            rest = RoundingUtil.round(1, aa / b);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
        return rest;
    }

    public static double round(int scale, double number) {
        // The double's exact binary value is what gets rounded, so 2.675, which is stored slightly
        // below that, becomes 2.67 at scale 2.
        final BigDecimal bd = new BigDecimal(number);
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
