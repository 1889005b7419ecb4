package com.pelverio.hutao.utiils.format;

/**
 * 折扣
 */
public class DiscountUtils {

    /** The sell price as tenths of the market price, to one decimal: 80 of 100 is 8.0. */
    public static double discount(double sell, double market) {
        return Math.round(sell / market * 100) / 10.0;
    }
}
