/*
 * Exact decimal addition, subtraction and multiplication of numeric strings through BigDecimal,
 * with the result returned as a string.
 */
package com.pelverio.hutao.utiils.format;

import java.math.BigDecimal;

public class AmountUtil {

	public static String add(String s1, String s2) {
		// Non-numeric text throws NumberFormatException. Scales follow BigDecimal rules: "1.10"
		// plus "2" gives "3.10", and "1.5" times "2.25" gives "3.375".
		BigDecimal sums = new BigDecimal(s1);
		sums = sums.add(new BigDecimal(s2));
		return String.valueOf(sums);
	}

	public static String subtract(String s1, String s2) {
		BigDecimal sums = new BigDecimal(s1);
		sums = sums.subtract(new BigDecimal(s2));
		return String.valueOf(sums);
	}

	public static String multiply(String s1, String s2) {
		BigDecimal sums = new BigDecimal(s1);
		sums = sums.multiply(new BigDecimal(s2));
		return String.valueOf(sums);
	}
}
