/*
 * Maps each HttpConfig to its HttpConfigBean, parsed from the url.xml asset. getConfig loads the
 * table on first use and looks entries up by httpConfig.getType(). A type missing from the file
 * yields null.
 */
package com.pelverio.hutao.configer.config;

import android.content.res.AssetManager;

import com.base.platform.android.application.BaseApplication;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.HttpConfigBean;

import java.util.HashMap;

/**
 * Http配置
 */
public class ConfigManager {

	public static ConfigManager getInstance() {
		return ConfigManagerHolder.instance;
	}

	HashMap<Integer, HttpConfigBean> configs;

	public HttpConfigBean getConfig(HttpConfig httpConfig) {
		// Loads again whenever the table is null or empty. If the first load fails, the table
		// stays null and the lookup below throws NullPointerException.
		if (configs == null || configs.size() == 0) {
			loadConfig();
		}
		return configs.get(httpConfig.getType());
	}

	public void loadConfig() {
		AssetManager am = BaseApplication.getInstance().getAssets();
		try {
			configs = HttpConfigParser.parse(am.open("url.xml"));
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(),e);
		}
	}

}
