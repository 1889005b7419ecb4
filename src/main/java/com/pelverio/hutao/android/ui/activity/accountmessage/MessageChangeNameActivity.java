package com.pelverio.hutao.android.ui.activity.accountmessage;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * Screen that only inflates its layout: initData sends no request and onSuccess ignores every
 * response.
 */
public class MessageChangeNameActivity extends BaseHutaoActivity {

	@Override
	public void onSuccess(Serializable response, int requestCode,
			boolean isSuccess, Object paramObject) {

	}

	@Override
	protected void initView() {
		
		setContentView(R.layout.activity_message_changename);
	}

	@Override
	protected void initData() {

	}

}
