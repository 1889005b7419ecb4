/*
 * Builds one tab title as a centered text view. It takes its text colors from the indicator's
 * color-state resource, along with the indicator's paddings and pixel text size, and it is always
 * measured at the indicator's maxTabWidth.
 */
package com.pelverio.hutao.android.ui.views.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class TabTitleView extends TextView {
	/**
	 * Nothing in this class assigns index, so it stays 0 unless set through package access.
	 */
	int index;
	final TabPageIndicator indicator;

	public TabTitleView(TabPageIndicator indicator, Context context) {
		super(context);
		this.indicator = indicator;
		ColorStateList color = getResources().getColorStateList(
				indicator.tabBackground);
		setPaintFlags(Paint.ANTI_ALIAS_FLAG);
		setTextColor(color);
		setGravity(Gravity.CENTER);
		setPadding((int) indicator.tabPaddingStart,
				(int) indicator.tabPadding,
				(int) indicator.tabPaddingEnd,
				(int) indicator.tabPadding);
		setTextSize(TypedValue.COMPLEX_UNIT_PX, indicator.tabTextSize);
	}

	public int getIndex() {
		return index;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width is forced to exactly maxTabWidth whatever the parent offers. This keeps every
		// tab equal, matching the underline block, which is positioned in multiples of that width.
		super.onMeasure(
				View.MeasureSpec.makeMeasureSpec(indicator.maxTabWidth,
						MeasureSpec.EXACTLY), heightMeasureSpec);
	}

}
