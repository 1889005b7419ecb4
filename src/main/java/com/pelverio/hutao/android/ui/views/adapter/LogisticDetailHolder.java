/*
 * Keeps one logistics row's views for LogisticDetailAdapter, which fills these fields after
 * inflating and stores the holder as the row's tag.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class LogisticDetailHolder {
	final LogisticDetailAdapter adapter;

	LogisticDetailHolder(LogisticDetailAdapter adapter) {
		this.adapter = adapter;
	}

	View row;

	ImageView statusIcon;

	TextView stationText, timeText, taxPayView;// 行邮税
}
