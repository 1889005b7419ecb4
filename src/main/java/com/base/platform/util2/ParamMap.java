package com.base.platform.util2;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>请求参数, 链式添加
 * </p>
 */
public class ParamMap<V> {
	private final Map<String, V> map = new HashMap<String, V>();

	public ParamMap<V> put(String key, V value) {
		map.put(key, value);
		return this;
	}

	/** The map itself, not a copy: HttpRequester adds the token to it. */
	public Map<String, V> getMap() {
		return map;
	}
}
