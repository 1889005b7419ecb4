package com.base.platform.util2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * <p>拼接 get 请求的参数
 * </p>
 */
public class UrlBuilder {

	/** The url already holds "?action", so each param is appended as "&k=v", url-encoded. */
	public static String appendParams(String url, Map<String, Object> params) {
		return url + buildQuery("", params);
	}

	/** The params as "&k=v" pairs after the given text, with no "?". */
	public static String buildQuery(String url, Map<String, Object> params) {
		StringBuilder sb = new StringBuilder(url);
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				sb.append('&').append(encode(entry.getKey())).append('=')
						.append(encode(entry.getValue() == null ? "" : entry.getValue().toString()));
			}
		}
		return sb.toString();
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
