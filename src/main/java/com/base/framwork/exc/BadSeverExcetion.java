/*
 * Message-only BaseException subtype used for server-side failures.
 */
package com.base.framwork.exc;

/** 
 * <p>服务器异常  
 * </p> 
 */
public class BadSeverExcetion extends BaseException {

	public BadSeverExcetion(String message) {
		super(message);
	}
}
