/*
 * Declares one callback method that takes three Date values: start, end and current.
 */
package com.pelverio.hutao.android.ui.views.widget;

import java.util.Date;

public interface OnDateRangeSelectedListener {
	void onDateRangeSelected(Date startDate, Date endDate, Date current);
}
