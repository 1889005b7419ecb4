package com.belnofen.nine.pay.plug.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析NativeServ返回的"k=v&k=v"应答串
 */
public class ResponseParser {

	/**
	 * @param key  调用方给出的插件id（初始化前为""）
	 * @param key2 调用方给出的第二个键（都为""）
	 * 应答串由原生层收发，这里只拆分文本，两个键不参与解析。
	 * @return 应答字段；空应答或没有任何字段时为空表
	 */
	public static Map<String, String> parseResponse(String response, String key, String key2) {
		return parseKeyValues(response, "&");
	}

	/**
	 * 按regexSep（正则）拆成若干段，每段在第一个"="处分成键和值；值里可以再有"="
	 */
	public static Map<String, String> parseKeyValues(String data, String regexSep) {
		Map<String, String> map = new HashMap<String, String>();
		if (StringUtil.isEmpty(data)) {
			return map;
		}
		for (String pair : data.split(regexSep)) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				map.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		}
		return map;
	}

	/**
	 * 把请求串all中以key（如"phonemodel="）开头的那一段的值换成value
	 */
	public static String replaceParam(String all, String key, String value) {
		int start = all.startsWith(key) ? 0 : all.indexOf("&" + key) + 1;
		if (start == 0 && !all.startsWith(key)) {
			return all;
		}
		int end = all.indexOf('&', start);
		return all.substring(0, start) + key + value + (end < 0 ? "" : all.substring(end));
	}
}
