/*
 * Reads single fields from a JSON object string, parsing the whole string on each call and mapping
 * any failure to a default: empty string, null or false.
 */
package com.base.platform.util;

import org.json.JSONObject;

/** 
 * <p>各种解析json  
 * </p> 
 */
public class JsonFields {
	// /////////////json 格式转换
	public static String getString2(String jsnStringData, String colum) {
		String value = "";
		try {
			JSONObject json = new JSONObject(jsnStringData);
			// A missing key or malformed JSON lands in the catch and yields "".
			value = json.getString(colum);
		} catch (Exception e) {
			value = "";
		}
		return value;
	}

	public static JSONObject getJsonObject(String jsnStringData, String colum) {
		JSONObject value = null;
		try {
			JSONObject json = new JSONObject(jsnStringData);
			value = json.getJSONObject(colum);
		} catch (Exception e) {
			value = null;
		}
		return value;
	}

	// 数组或者对象类型
	public static boolean isJsonArray(String jsonData) {
		// Only a leading "[" or a tab then "[" counts, so " [" or "\n[" gives false; null input
		// throws.
		boolean isArray = true;
		if (Logger.enabled) {
			Logger.logError("---json-" + jsonData);
		}
		if (jsonData.startsWith("[")) {
			if (Logger.enabled) {
				Logger.logError("---json-是数组");
			}
		} else if (jsonData.startsWith("\t[")) {
			if (Logger.enabled) {
				Logger.logError("---json-是数组");
			}
		} else {
			isArray = false;
		}
		return isArray;
	}

	public static boolean getBoolean2(String jsnStringData, String colum) {
		boolean value = false;
		try {
			JSONObject json = new JSONObject(jsnStringData);
			value = json.getBoolean(colum);
		} catch (Exception e) {
			value = false;
		}
		return value;
	}

}
