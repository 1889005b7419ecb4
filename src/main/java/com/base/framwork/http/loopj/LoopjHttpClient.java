/*
 * Implements HttpClient on top of the loopj AsyncHttpClient. getInstance stores the context and a
 * fresh AsyncHttpClient in static fields and returns one shared instance, so every method uses
 * whichever client the most recent getInstance call created. Each request first sets connect and
 * response timeouts on that client, then sends either a GET with the parameters placed in the URL
 * or a POST with them as RequestParams. The reply goes to a LoopjResponseHandler wrapping the
 * caller's ResponseCallback.
 */
package com.base.framwork.http.loopj;

import android.content.Context;

import com.base.framwork.http.HttpClient;
import com.base.framwork.http.ResponseCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.UrlBuilder;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/** 
 * <p>帮助类  
 * </p> 
 */
public class LoopjHttpClient implements HttpClient {
	static Context context;
	static AsyncHttpClient client;

	public static LoopjHttpClient getInstance(Context context) {
		LoopjHttpClient.context = context;
		// Replacing the client on every call drops headers and timeouts set on the previous one.
		client = new AsyncHttpClient();
		return LoopjClientHolder.instance;
	}

	// 将map转成requestparam
	private RequestParams toRequestParams(Map<String, Object> params) {
		RequestParams rp = new RequestParams();
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			// The "file" key must map to a File; a FileNotFoundException is printed and that entry
			// skipped, while a non-File value throws ClassCastException.
			if ("file".equals(entry.getKey())) {
				try {
					rp.put("file", (File) entry.getValue());
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				continue;
			}
			rp.put(entry.getKey(), entry.getValue());
		}
		return rp;

	}

	// /添加请求头
	private void addHeaders(Map<String, String> headers) {
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			// Headers are set on the shared client, so they stay on later requests until
			// getInstance makes a new client.
			client.addHeader(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public void get(String url, Map<String, Object> params, long timeout,
			boolean httpPost, ResponseCallback callbacks) {
		// The long timeout is narrowed to int, e.g. 15000 stays 15000.
		client.setConnectTimeout((int) timeout);
		client.setResponseTimeout((int) timeout);
		// append url 参数的方式
		url = UrlBuilder.appendParams(url, params);
		Logger.logError("--request==" + url);
		client.get(url, new LoopjResponseHandler(this,
				callbacks));

	}

	@Override
	public void getWithHeaders(String url, Map<String, Object> params,
			Map<String, String> headers, long timeout, boolean httpPost,
			ResponseCallback callbacks) {
		client.setConnectTimeout((int) timeout);
		client.setResponseTimeout((int) timeout);
		url = UrlBuilder.appendParams(url, params);
		addHeaders(headers);
		client.get(url, new LoopjResponseHandler(this,
				callbacks));

	}

	@Override
	public void getJson(String url, Map<String, Object> params, long timeout,
			boolean httpPost, ResponseCallback callbacks) {
		client.setConnectTimeout((int) timeout);
		client.setResponseTimeout((int) timeout);
		url = UrlBuilder.buildQuery(url, params);
		Logger.logError("--request==" + url);
		client.get(url, new LoopjResponseHandler(this,
				callbacks));

	}

	@Override
	public void postWithHeaders(String url, Map<String, Object> params,
			Map<String, String> headers, long timeout, boolean httpPost,
			ResponseCallback callbacks) {
		client.setConnectTimeout((int) timeout);
		client.setResponseTimeout((int) timeout);
		addHeaders(headers);
		client.post(context, url, toRequestParams(params),
				new LoopjResponseHandler(this, callbacks));

	}

	@Override
	public void post(String url, Map<String, Object> params, long timeout,
			boolean httpPost, ResponseCallback callbacks) {
		client.setConnectTimeout((int) timeout);
		client.setResponseTimeout((int) timeout);
		client.post(context, url, toRequestParams(params),
				new LoopjResponseHandler(this, callbacks));

	}

}
