/*
 * Lazily created process-wide holder for one Context; getContext returns null until setContext is
 * called, and each setContext replaces the last.
 */
package com.base.platform.util;

import android.content.Context;

public class ContextHolder {

	static ContextHolder instance;


	private Context context;
 

	public static ContextHolder getInstance() {
		if (ContextHolder.instance == null) {
			ContextHolder.instance = new ContextHolder();
		}
		return ContextHolder.instance;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	
}
