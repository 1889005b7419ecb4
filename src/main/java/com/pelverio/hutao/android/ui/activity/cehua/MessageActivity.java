/*
 * Shows the static message layout; initData sends no request and onSuccess ignores every response.
 */
package com.pelverio.hutao.android.ui.activity.cehua;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * @desc 消息
 */
public class MessageActivity extends BaseHutaoActivity {

	@Override
	protected void initData() {

	}

	@Override
	public void onSuccess(Serializable response, int requestType, boolean isCache, Object extraParams) {

	}

	@Override
	protected void initView() {
		setContentView(R.layout.message);
		
	}

}
