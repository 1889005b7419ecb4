/*
 * Shows a static layout; initData sends no request and onSuccess ignores every response, so
 * nothing is loaded or updated here.
 */
package com.pelverio.hutao.android.ui.activity.askservices;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class AskServicesActivity extends BaseHutaoActivity {

	@Override
	protected void initData() {
		
	}

	@Override
	public void onSuccess(Serializable response, int requestType,
			boolean isCache, Object extraParams) {
		
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_ask_services);
	}

}
