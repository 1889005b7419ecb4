package com.belnofen.nine.pay.plug.util;

import android.content.Context;

/**
 * 插件的本地存储
 */
public class PrefUtils {
	private static final String PREF_NAME = "plug3_pay";

	/** 没有存过时为null */
	public static String getString(Context context, String key) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void putString(Context context, String key, String value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}
}
