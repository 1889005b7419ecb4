/*
 * Shows the account address layout and nothing more: initData loads nothing and onSuccess ignores
 * every result.
 */
package com.pelverio.hutao.android.ui.activity.account;

import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.BaseHutaoActivity;

import java.io.Serializable;

public class AccountAddressActivity extends BaseHutaoActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.activity_account_address);
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onSuccess(Serializable returnValue, int action, boolean result, Object tag) {

	}
}
