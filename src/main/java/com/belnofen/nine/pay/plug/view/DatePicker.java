package com.belnofen.nine.pay.plug.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 信用卡有效期选择：月份和年份（今年起20年）
 */
public class DatePicker extends LinearLayout {

	/** 提供选中的值 */
	public interface DateValueProvider {
		String getValue();
	}

	private final NumberPicker monthPicker;
	private final NumberPicker yearPicker;

	public DatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		int year = Calendar.getInstance().get(Calendar.YEAR);
		monthPicker = new NumberPicker(context);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		yearPicker = new NumberPicker(context);
		yearPicker.setMinValue(year);
		yearPicker.setMaxValue(year + 20);
		addView(monthPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(yearPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/** MM/YY */
	public String getValue() {
		return String.format(Locale.US, "%02d/%02d", monthPicker.getValue(), yearPicker.getValue() % 100);
	}
}
