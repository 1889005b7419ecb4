/*
 * Root checked exception of the framework's error types; carries message only.
 */
package com.base.framwork.exc;

/** 
 * <p>基类  
 * </p> 
 */
public class BaseException extends Exception {

	public BaseException(String message) {
		super(message);
	}

}
