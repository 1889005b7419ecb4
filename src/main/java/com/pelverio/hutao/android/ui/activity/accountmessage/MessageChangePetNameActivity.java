package com.pelverio.hutao.android.ui.activity.accountmessage;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

/**
 * Screen that only shows its layout. No request is sent, and any response reaching onSuccess is
 * ignored.
 */
public class MessageChangePetNameActivity extends BaseHutaoActivity{

	@Override
	public void onSuccess(Serializable response, int requestCode,
			boolean isSuccess, Object paramObject) {

	}

	@Override
	protected void initView() {
	
		setContentView(R.layout.activity_message_changepetname);
	}

	@Override
	protected void initData() {

	}

}
