/*
 * Input filter for an amount field that accepts digits and a single decimal point, at most one
 * digit after the point, no digit after a lone leading zero, and a value no greater than
 * 2147483647. Returning "" drops the typed text.
 */
package com.pelverio.hutao.utiils.format;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类说明:数量控制
 */
public class AmountInputFilter implements InputFilter{

	/**
	 * Matches any run of digits and dots, including the empty string.
	 */
	Pattern pattern = Pattern.compile("([0-9]|\\.)*");

	/**
	 * start 开始位置 0 end 结束位置 1 dest 原始文本 0 dstart 将要替换文本的起始位置 dend将要替换文本的结束位置
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		String sourceText = source.toString();
		String destText = dest.toString();
		// An empty source is a deletion, and returning "" lets it go through.
		if (TextUtils.isEmpty(sourceText)) {
			return "";
		}
		Matcher matcher = pattern.matcher(source);
		// 已经输入小数点的情况下，只能输入数字
		if (destText.contains(".")) {
			if (!matcher.matches()) {
				return "";
			}else{
				if(".".equals(sourceText)){
					return "";
				}
			}

			// 小数点后最多1位
			if (dend - destText.indexOf(".") > 1) {
				return dest.subSequence(dstart, dend);
			}
		} else {
			if (!matcher.matches()) {
				return "";
			} else {
				if ((".".equals(sourceText)) && (TextUtils.isEmpty(destText))) {
					return "";
				}

				// When dest is exactly "0", only a dot may follow, so "05" is refused and "0." is
				// allowed.
				if ((("0").equals(destText)) && (!".".equals(sourceText))) {
					return "";
				}
			}
		}
		double sumText;
		try {
			// The value checked is dest followed by source, regardless of cursor position.
			sumText = Double.parseDouble(destText + sourceText);
		} catch (NumberFormatException e) {
			return "";
		}
		if (sumText > 2147483647d) {
			return dest.subSequence(dstart, dend);
		}
		// For a plain insertion dstart equals dend, so this returns just sourceText.
		return dest.subSequence(dstart, dend) + sourceText;
	}
}
