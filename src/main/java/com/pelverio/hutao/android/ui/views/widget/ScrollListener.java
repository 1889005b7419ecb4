/*
 * Declares two callbacks, one for when scrolling starts and one for when it stops.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface ScrollListener {
	void onScrollStarted();

	void onScrollStopped();
}
