/*
 * Android log wrapper under one fixed tag; every method is a no-op while enabled is false.
 */
package com.base.platform.util;

import android.util.Log;

public class Logger {
	public static boolean enabled = true;

	private static final String tag = "basePlatfprm";

	protected static String buildMessage(String message) {
		// Frame 0 is buildMessage, 1 the public log method, 2 its caller, so this must only be
		// reached through those methods.
		StackTraceElement caller = new Throwable().fillInStackTrace()
				.getStackTrace()[2];
		String fullMessage = caller.getClassName() + "."
				+ caller.getMethodName() + "(): " + message;
		// The prefix is the caller frame's text: class, method, file and line.
		return caller.toString() + message;
	}

	public static void debug(String message) {
		if (enabled) {
			Log.d(tag, buildMessage(message));
		}
	}

	public static void error(String message, Throwable throwable) {
		if (enabled) {
			Log.e(tag, buildMessage(message), throwable);
		}
	}

	public static void info(String message) {
		if (enabled) {
			Log.i(tag, buildMessage(message));
		}
	}

	public static void logError(String str) {
		if (enabled) {
			Log.e(tag, buildMessage(str));
		}
	}

}
