/*
 * Holds the shared AppConfig, created when this class is first initialized.
 */
package com.pelverio.hutao.configer.config;

class AppConfigHolder {
	static AppConfig instance = new AppConfig();
}
