/*
 * Shows short toasts using the application context from BaseApplication, for plain text or a
 * string resource id.
 */
package com.base.platform.util;

import android.content.res.Resources;
import android.widget.Toast;

import com.base.platform.android.application.BaseApplication;

public class ToastUtils {
	public static boolean debugEnabled = false;

	private static Toast makeToast(String text) {
		return Toast.makeText(BaseApplication.getInstance()
				.getApplicationContext(), text, Toast.LENGTH_SHORT);
	}
	private static void showText(String text) {
		makeToast(text).show();
	}
	private static void showResourceText(int resId) {
		Resources rs = BaseApplication.getInstance().getApplicationContext().getResources();

		Toast toast = makeToast(rs.getString(resId));
		toast.show();
	}

	public static void show2(String text) {
		showText(text);
	}
	public static void showResource(int resId) {
		showResourceText(resId);
	}

	public static void showDebug(String text) {
		// Debug toasts are off by default; they also skip when the application instance is null,
		// which the other methods do not check.
		if (BaseApplication.getInstance() == null || !debugEnabled) {
			return;
		}
		showText(text);
	}

}
