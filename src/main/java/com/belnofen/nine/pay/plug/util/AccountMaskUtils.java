package com.belnofen.nine.pay.plug.util;

import com.belnofen.nine.pay.plug.config.ParamKeys;

import java.security.SecureRandom;

/**
 * 卡号遮盖与卡信息字段
 */
public class AccountMaskUtils {
	private static final String DIGITS = "0123456789";
	private static final String LETTERS_DIGITS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
	private static final SecureRandom RANDOM = new SecureRandom();

	/** 只露出末尾visible位，如"****1234" */
	public static String maskAccount(String account, int visible) {
		String acc = formatField(account).replace(" ", "");
		return "****" + (acc.length() > visible ? acc.substring(acc.length() - visible) : acc);
	}

	/** 卡类型的中文名；不认识的类型为"" */
	public static String getCardTypeName(String cardType) {
		if (ParamKeys.CREDIT_TYPE.equals(cardType)) {
			return "贷记卡";
		} else if (ParamKeys.DEBIT_TYPE.equals(cardType)) {
			return "借记卡";
		}
		return "";
	}

	/** null为""，其余去掉首尾空白 */
	public static String formatField(String field) {
		return field == null ? "" : field.trim();
	}

	/**
	 * @param type 1为字母和数字，其余为纯数字
	 */
	public static String randomString(int length, int type) {
		String chars = type == 1 ? LETTERS_DIGITS : DIGITS;
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return sb.toString();
	}
}
