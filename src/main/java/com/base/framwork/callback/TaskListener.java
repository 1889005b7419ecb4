package com.base.framwork.callback;

/**
 *  <p>
 *  定义任务监听接口
 *  </p> 
 *	
 */
public interface TaskListener {
	/**
	 * 初始化工作，如初始化界面
	 */
	void onStart();

	/**
	 * 进度条
	 * 
	 * @param max最大的数值
	 * @param nowDate当前的数值
	 */
	void onProgress(int max, int nowDate);

	/**
	 * 任务完成
	 */
	void onFinish();

	/**
	 * 任务取消
	 */
	void onCancel();
}
