/*
 * Process-wide factory, reached through getInstance and its holder class, that hands out an
 * HttpClient chosen by clientType; setClientType changes the choice for later getClient calls.
 */
package com.base.framwork.factory;

import android.content.Context;

import com.base.framwork.http.HttpClient;
import com.base.framwork.http.loopj.LoopjHttpClient;

/** 
 * <p>创建 HttpClient 的工厂  
 * </p> 
 */
public class HttpClientFactory {
	Context context;
	private int clientType = 100;

	public static HttpClientFactory getInstance() {
		return HttpClientFactoryHolder.instance;
	}

	public HttpClient getClient() {
		HttpClient client = null;
		// Types 100 (the default) and 101 both yield the Loopj client; any other value returns
		// null.
		switch (clientType) {
		case 100:
			client = LoopjHttpClient.getInstance(context);
			break;
		case 101:
			client = LoopjHttpClient.getInstance(context);
			break;
		default:
			break;
		}
		return client;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

}
