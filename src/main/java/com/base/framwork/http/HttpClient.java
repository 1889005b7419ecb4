/*
 * Contract for HTTP calls: each method takes a URL, a parameter map, a timeout and a httpPost
 * flag, and reports the outcome through a ResponseCallback instead of returning it.
 */
package com.base.framwork.http;

import java.util.Map;

/** 
 * <p>方法定义  
 * </p> 
 */
public interface HttpClient {

	void get(String url, Map<String, Object> params, long timeout,
			boolean httpPost, ResponseCallback callbacks);

	/**
	 * Header variants take a separate header map alongside the parameters.
	 */
	void getWithHeaders(String url, Map<String, Object> params,
			Map<String, String> headers, long timeout, boolean httpPost,
			ResponseCallback callbacks);

	void getJson(String url, Map<String, Object> params, long timeout,
			boolean httpPost, ResponseCallback callbacks);

	// ///////post
	void postWithHeaders(String url, Map<String, Object> params,
			Map<String, String> headers, long timeout, boolean httpPost,
			ResponseCallback callbacks);

	void post(String url, Map<String, Object> params, long timeout,
			boolean httpPost, ResponseCallback callbacks);

}
