/*
 * Supplies display strings and the base URL from string resources, choosing between two resource
 * sets by a debug flag. setContext must be called before any getter, since each getter reads
 * resources through that context. debugMode starts false. The single instance lives in
 * AppConfigHolder.
 */
package com.pelverio.hutao.configer.config;

import android.content.Context;

import com.pelverio.hutao.R;

/**
 * APP配置
 */
public class AppConfig {

	public static AppConfig getInstance() {
		return AppConfigHolder.instance;
	}

	Context context;
	boolean debugMode;

	/**
	 * 网站的主地址
	 */
	public String getBaseUrl() {
		// The base URL is the subtitle string, so it follows the same debugMode switch.
		return getSubtitleText();
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	/**
	 * 得到标题的文字
	 */
	public String getTitleText() {
		if (debugMode) {
			return context.getResources().getString(R.string.app_description);
		} else {
			return context.getResources().getString(R.string.config_appname);
		}
	}

	/**
	 * 得到提示信息
	 */
	public String getFooterText() {
		return context.getResources().getString(R.string.config_Tips);
	}

	/**
	 * 得到副标题的文字
	 */
	public String getSubtitleText() {
		if (debugMode) {
			return context.getResources().getString(
					R.string.app_description_Subtitle);
		} else {
			return context.getResources().getString(R.string.config_AppTitle);
		}
	}
}
