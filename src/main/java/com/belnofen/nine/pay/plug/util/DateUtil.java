package com.belnofen.nine.pay.plug.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtil {

	/** yyyyMMddHHmmss，用作sessionId、请求时间和订单时间 */
	public static String getCurrentTime() {
		return getCurrentTime("yyyyMMddHHmmss");
	}

	public static String getCurrentTime(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(Calendar.getInstance().getTime());
	}

	/**
	 * @param calField Calendar的字段，如Calendar.HOUR_OF_DAY
	 * @return 现在加上amount个calField之后的时间
	 */
	public static String getTimeAfter(String pattern, int calField, int amount) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(calField, amount);
		return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
	}
}
