/*
 * Message-only BaseException subtype used for the no-network case.
 */
package com.base.framwork.exc;

/** 
 * <p>未联网异常  
 * </p> 
 */
public class NoConnectExctption extends BaseException {

	public NoConnectExctption(String message) {
		super(message);
	}
}
