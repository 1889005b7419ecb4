/*
 * Declares one callback method that receives a tab index.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface OnTabSelectedListener {
	void onTabSelected(int index);
}
