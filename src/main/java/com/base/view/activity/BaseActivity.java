package com.base.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * <p>Activity 基类: onCreate 中依次调用 initView 和 initData
 * </p>
 */
public abstract class BaseActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initData();
	}

	// 设置布局, 查找控件
	protected void initView() {
	}

	// 加载数据
	protected void initData() {
	}

	/**
	 * 校验输入
	 * 
	 * @param text 输入的文字
	 * @param textRes 为空时的提示
	 * @return 提示文字
	 */
	protected abstract String resolveText(String text, int textRes);

	protected String getStringRes(int resId) {
		return getString(resId);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id) {
		return (T) findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(View view, int id) {
		return (T) view.findViewById(id);
	}
}
