package com.base.framwork.http;

/** 
 * <p>请求返回值  
 * </p> 
 */
public interface ResponseCallback {
	// 方法执行前的调用
	public void onStart();

	// 方法执行失败调用
	public void onFailure(Exception e);

	// 方法执行成功调用
	public void onSuccess(String response);

	// 最后调用
	public void onFinish();
}
