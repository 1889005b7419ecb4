/*
 * Declares one query method that returns whether touch handling should be intercepted.
 */
package com.pelverio.hutao.android.ui.views.widget;

public interface TouchInterceptor {
	public boolean intercept();
}
