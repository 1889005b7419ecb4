/*
 * Declares one callback method that receives a vertical scroll offset.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface OnScrollChangedListener {
	void onScrollChanged(int scrollY);
}
