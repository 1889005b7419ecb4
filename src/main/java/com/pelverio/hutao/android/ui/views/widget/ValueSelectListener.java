/*
 * Callback receiving two strings, spType and spValue, in that order.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface ValueSelectListener {
	void onValueSelected(String spType,String spValue);
}
