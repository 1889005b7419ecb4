package com.base.framwork.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.platform.android.application.BaseApplication;

/**
 * <p>The app's one preferences file; a cache entry may name a file of its own.
 * </p>
 */
public class PreferenceStore {
	private static final String NAME = "hutao";
	private static final PreferenceStore instance = new PreferenceStore();

	public static PreferenceStore getInstance() {
		return instance;
	}

	private SharedPreferences prefs(String name) {
		return BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The stored text, or "" when the key is absent. */
	public String getString(String key) {
		return get(key, NAME);
	}

	public void putString(String key, String value) {
		put(value, key, NAME);
	}

	public String get(String key) {
		return get(key, NAME);
	}

	public void put(String key, String value) {
		put(value, key, NAME);
	}

	public String getValue(String key) {
		return get(key, NAME);
	}

	public void putValue(String key, String value) {
		put(value, key, NAME);
	}

	/** The text under key in the file named file, or "" (never null). */
	public String get(String key, String file) {
		return prefs(file).getString(key, "");
	}

	/** Stores value under key in the file named file: the value comes first. */
	public void put(String value, String key, String file) {
		prefs(file).edit().putString(key, value).commit();
	}

	public void clear() {
		prefs(NAME).edit().clear().commit();
	}
}
