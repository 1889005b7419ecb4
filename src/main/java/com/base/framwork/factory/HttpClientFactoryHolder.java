package com.base.framwork.factory;

/**
 * <p>
 * singleton 持有者模式
 * </p>
 * 
 */
class HttpClientFactoryHolder {
	/**
	 * Created on the first getInstance call. Class initialization runs this only once.
	 */
	static HttpClientFactory instance = new HttpClientFactory();
}
