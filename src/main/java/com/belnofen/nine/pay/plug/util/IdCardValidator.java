package com.belnofen.nine.pay.plug.util;

/**
 * 身份证号合法性验证
 */
public class IdCardValidator {
	/**
	 * 身份证校验码计算的加权因子
	 */
	final static int[] ID_WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2, 1 };
	final static int[] CHECK_CODES = { 1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2 };
	private static int[] _ai = new int[18];

	/**
	 * @param idCard
	 *            身份证号
	 * @return 新的身份证号码
	 */
	private static String expandTo18(String idCard) {
		// Inserts "19" after the first six characters and appends the check code, turning 15 characters into 18.
		String idCard17 = new StringBuffer(idCard).insert(6, "19").toString();
		return idCard17 + computeCheckCode(idCard17);
	}

	/**
	 * 判断身份证号;15或者18位
	 * 
	 * @param idCard
	 *            身份证号
	 * @return 是否是合法身份证号
	 */
	public static boolean isValidIdCard(String idCard) {
		boolean result = false;
		// Null input throws; lengths other than 15 or 18, and 15 characters that are not all
		// digits, return false.
		if (idCard.length() == 15 && idCard.matches("\\d{15}")) {
			idCard = expandTo18(idCard);
		}
		if (idCard.length() == 18) {
			// Compares the last character with the code computed from the first 17; a lowercase x
			// never matches "X".
			result = idCard.substring(17, 18).equals(computeCheckCode(idCard));
		}
		return result;
	}

	/**
	 * 计算18位身份证的校验码
	 * 
	 * @param idcard
	 *            身份证号
	 * @return 校验码
	 */
	private static String computeCheckCode(String idcard) {
		int computeId = 0;
		if (idcard.length() == 18) {
			idcard = idcard.substring(0, 17);
		}
		if (idcard.length() == 17) {
			for (int j = 0; j < 17; j++) {
				String substring = idcard.substring(j, j + 1);
				// Throws NumberFormatException if any of the first 17 characters is not a digit.
				IdCardValidator._ai[j] = Integer.valueOf(substring).intValue();
			}
			for (int k = 0; k < 17; k++) {
				computeId += IdCardValidator.ID_WEIGHTS[k] * IdCardValidator._ai[k];
			}
			// The weighted sum mod 11 picks the code, and a remainder of 2 gives "X". Seventeen
			// zeros sum to 0 and give "1".
			computeId = computeId % 11;
		}
		return computeId == 2 ? "X" : String.valueOf(IdCardValidator.CHECK_CODES[computeId]);
	}

	/**
	 * <p>
	 * 按Luhn算法计算校验位
	 * <p>
	 * <li>从最右一位开始，每隔一位的数字乘以2，并将结果分解为个位和十位相加；其余数字直接取出，并将所有的数据相加
	 * <li>用10减去总和的个位数即为校验位，总和为10的整数倍时校验位为0
	 * 
	 * @param s
	 *            不含校验位的数字串
	 * @return 校验位；s为空或不全是数字时返回'N'
	 */
	private static char luhnCheckChar(final String s) {
		char cLast = 'N';
		if (s == null || s.trim().length() == 0 || !s.matches("\\d+"))
			return cLast;
		char[] ccard = s.trim().toCharArray();
		int temp;
		int total = 0;
		// Doubles every second digit starting at the rightmost. "7992739871" sums to 67, so the
		// check digit is 3.
		for (int i = ccard.length - 1, k = 0; i >= 0; i--, k++) {
			temp = ccard[i] - '0';
			if (k % 2 == 0) {
				temp *= 2;
				temp = temp / 10 + temp % 10;
			}
			total += temp;
		}
		int checkBit = 10 - total % 10;
		checkBit = checkBit < 10 ? checkBit : 0;
		cLast = (char) (checkBit + '0');
		return cLast;
	}

	/**
	 * @param s
	 *            末位为校验位的数字串
	 * @return if last is check bit return true,else otherwise return false
	 */
	public static boolean hasValidLuhnCheck(final String s) {
		// An empty string throws here; a single character gives 'N' and returns false.
		char cLast = luhnCheckChar(s.substring(0, s.length() - 1));
		return cLast != 'N' && s.charAt(s.length() - 1) == cLast;
	}
}
