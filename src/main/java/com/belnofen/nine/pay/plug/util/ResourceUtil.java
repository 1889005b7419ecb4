package com.belnofen.nine.pay.plug.util;

import android.app.Activity;
import android.content.Context;

/**
 * 按名称查找宿主包里的资源（插件不带R类）
 */
public class ResourceUtil {

	private static int getIdentifier(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** id，也用作setTag的键 */
	public static int getViewId(Context context, String name) {
		return getIdentifier(context, name, "id");
	}

	public static int getLayoutId(Context context, String name) {
		return getIdentifier(context, name, "layout");
	}

	public static int getColorId(Context context, String name) {
		return getIdentifier(context, name, "color");
	}

	public static int getDrawableId(Context context, String name) {
		return getIdentifier(context, name, "drawable");
	}

	/** 颜色值 */
	public static int getColor(Activity activity, String name) {
		return activity.getResources().getColor(getColorId(activity, name));
	}
}
