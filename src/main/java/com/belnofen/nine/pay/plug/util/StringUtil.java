package com.belnofen.nine.pay.plug.util;

import com.belnofen.nine.pay.plug.beans.OrderBean;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 字符串校验
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/** 11位、以1开头的手机号 */
	public static boolean isMobile(String mobile) {
		return mobile != null && mobile.matches("1\\d{10}");
	}

	/** 大于0、最多两位小数的金额 */
	public static boolean isValidAmount(String amount) {
		return amount != null && amount.matches("\\d+(\\.\\d{1,2})?")
				&& new BigDecimal(amount).signum() > 0;
	}

	/**
	 * @return 为空的订单字段名，以逗号分隔；全部填写时为""
	 */
	public static String buildKey(OrderBean order) {
		return buildKeyExcept(order);
	}

	/**
	 * 同buildKey，但不检查给出的字段
	 */
	public static String buildKeyExcept(OrderBean order, String... exceptKeys) {
		List<String> excepts = Arrays.asList(exceptKeys);
		String[][] fields = {
				{"mxName", order.getMxName()}, {"mxId", order.getMxId()},
				{"mxUserId", order.getMxUserId()}, {"orderSno", order.getOrderSno()},
				{"amount", order.getAmount()}, {"identifyCode", order.getIdentifyCode()},
				{"goodsName", order.getGoodsName()}, {"shopName", order.getShopName()},
				{"orderTime", order.getOrderTime()}, {"notifyUrl", order.getNotifyUrl()},
				{"orderDesc", order.getOrderDesc()}, {"isAssign", order.getIsAssign()},
				{"piId", order.getPiId()}, {"cardType", order.getCardType()},
				{"goodsType", order.getGoodsType()}};
		StringBuilder empty = new StringBuilder();
		for (String[] field : fields) {
			if (isEmpty(field[1]) && !excepts.contains(field[0])) {
				empty.append(empty.length() == 0 ? "" : ",").append(field[0]);
			}
		}
		return empty.toString();
	}
}
