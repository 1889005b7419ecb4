/*
 * Holds the shared ConfigManager, created when this class is first initialized.
 */
package com.pelverio.hutao.configer.config;

class ConfigManagerHolder {
	static ConfigManager instance = new ConfigManager();
}
