/*
 * JSON helpers over Gson and org.json: single objects go through Gson in both directions, and the
 * list parsers walk a JSONArray, converting each element by itself. The list parsers log and
 * swallow failures, so callers get a possibly partial list instead of an exception.
 */
package com.base.framwork.json;

import com.base.framwork.exc.ParseException;
import com.base.platform.util.Logger;
import com.base.platform.util2.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/** 
 * <p>json工具类  
 * </p> 
 */
public class JsonUtils {
	public static <T> T fromJson2(String json, Class<T> classOfT) {
		return new Gson().fromJson(json, classOfT);
	}

	/**
	 * 将对象转成json
	 * 
	 * @throws ParseException
	 */
	public static <T> String toJson2(T data) throws ParseException {
		try {
			Gson gson = new Gson();
			String result = gson.toJson(data);
			return result;
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
			// Any Gson failure is logged and rethrown as the framework's checked ParseException.
			throw new ParseException("实体转换成json");
		}

	}

	public static List<String> parseStringList(String datas) {
		List<String> list = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(datas);
			for (int i = 0; i < array.length(); i++) {
				// Elements become strings via toString, e.g. [1,"a"] gives "1" and "a".
				list.add(array.get(i).toString());
			}
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
		Logger.logError("---lis size---" + list.size());
		return list;
	}

	public static <T> List<T> fromJsonList(String datas, Class<T> classOfT) {
		List<T> list = new ArrayList<T>();
		try {
			// 转换json数据
			if (StringUtils.isBlank(datas) || datas.equals("{}")) {
			} else {
				JSONArray array = new JSONArray(datas);
				for (int i = 0; i < array.length(); i++) {
					list.add(fromJson2(array.get(i).toString(), classOfT));
				}
			}

		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
		Logger.logError("---lis size---" + list.size());
		return list;
	}

}
