package com.base.framwork.http;

import java.io.Serializable;

/** 
 * <p>数据回调  
 * </p> 
 */
public interface DataCallback {
	// 方法的调用次序依次是：onRequestStart onFailure/onSuccess onFinish

	// 方法执行前的调用
	public void onRequestStart();

	// 方法执行失败调用
	public void onFailure(Exception e);

	/**
	 * 方法执行成功调用
	 * 
	 * @param obj执行成功后的结果对象
	 * @param action请求的编号，即 HttpConfig 中该请求的 type
	 * @param hasNext是否有下一页
	 * @param extraResult额外回传数据
	 */
	public void onSuccess(Serializable obj, int action, boolean hasNext,
			Object extraResult);

	// 最后调用
	public void onFinish();
}
