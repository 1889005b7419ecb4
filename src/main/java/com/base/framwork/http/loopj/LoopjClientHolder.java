package com.base.framwork.http.loopj;

/**
 * <p>
 * singleton 持有者模式
 * </p>
 * 
 */
class LoopjClientHolder {
	/**
	 * Created once, on the first getInstance call. Class initialization makes this thread-safe.
	 */
	static LoopjHttpClient instance = new LoopjHttpClient();
}
