/*
 * Shows the static my_fragment_order layout; initData sends no request and onSuccess ignores every
 * response.
 */
package com.pelverio.hutao.android.ui.activity.cehua;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * 我的订单
 */
public class OrderActivity extends BaseHutaoActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	public void onSuccess(Serializable response, int requestType,
			boolean isCache, Object extraParams) {
		
	}

	@Override
	protected void initView() {
		setContentView(R.layout.my_fragment_order);
	}
}
