package com.base.platform.util2;

import java.math.BigDecimal;

/**
 * <p>字符串工具类
 * </p>
 */
public class StringUtils {

	/** null, "" and white space only count as blank. */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	/** The trimmed text, or "" for null. */
	public static String trimOrEmpty(String str) {
		return str == null ? "" : str.trim();
	}

	/** A price with two decimals; text that is no number comes back as it is. */
	public static String formatPrice(String price) {
		if (isBlank(price)) {
			return "0.00";
		}
		try {
			return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return price;
		}
	}
}
