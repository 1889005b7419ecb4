/*
 * Message-only BaseException subtype; JsonUtils.toJson2 throws it when serialization fails.
 */
package com.base.framwork.exc;

/**
 * <p>
 * 解析错误
 * </p>
 * 
 */
public class ParseException extends BaseException {

	public ParseException(String message) {
		super(message);
	}

}
