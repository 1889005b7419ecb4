/*
 * On each click, copies the date value provider's current value into the given text view,
 * replacing its text.
 */
package com.belnofen.nine.pay.plug.util;

import android.view.View;
import android.widget.TextView;
import com.belnofen.nine.pay.plug.view.DatePicker.DateValueProvider;

final class TextSetClickListener implements View.OnClickListener {
	final TextView textView;
	final DateValueProvider picker;

	TextSetClickListener(TextView textView, DateValueProvider picker) {
		this.textView = textView;
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		textView.setText(picker.getValue());
	}
};
