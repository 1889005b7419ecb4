/*
 * Closes AccountWithdrawalActivity when the only button of the submitted-withdrawal notice is
 * pressed.
 */
package com.pelverio.hutao.android.ui.activity.account;

import android.view.View;

class WithdrawalFinishListener implements View.OnClickListener {
	final AccountWithdrawalActivity activity;

	WithdrawalFinishListener(AccountWithdrawalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
