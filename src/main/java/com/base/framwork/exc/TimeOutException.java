/*
 * Message-only BaseException subtype for request timeouts, adding no state.
 */
package com.base.framwork.exc;

/** 
 * <p>访问超时  
 * </p> 
 */
public class TimeOutException extends BaseException {
	public TimeOutException(String message) {
		super(message);
	}
}
