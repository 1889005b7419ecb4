/*
 * Declares two native entry points and loads the "pay" native library when the class is
 * initialized.
 */
package com.belnofen.nine.pay.plug.natives;

/**
 * 安全通信
 */
public class NativeServ {
	static String className = NativeServ.class.getName();

	public static native String agreement();

	public static native String sendHttps(int what, String url, String params, String action);

	static {
		System.loadLibrary("pay");
	}

}
